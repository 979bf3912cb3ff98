/*
 * Base for tree-node row binders: a subclass builds a RecyclerView view holder from an inflated
 * item view, fills it for a TreeNode at a given position, and reports its layout id through
 * LayoutItemType.
 */
package com.bridalor.elearning.custom_view.treeview;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder>
  implements LayoutItemType{

  public abstract VH provideViewHolder(View itemView);

  public abstract void bindView(VH holder, int position, TreeNode node);

  public static class ViewHolder extends RecyclerView.ViewHolder{
    public ViewHolder(View itemView) {
      super(itemView);
    }

    protected <T extends View> T findViewById(@IdRes int id) {
      // Unchecked cast: the caller's target type decides T, so asking for the wrong view type
      // fails with ClassCastException at the call site.
      return (T) itemView.findViewById(id);
    }
  }
}
