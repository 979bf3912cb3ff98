/*
 * Binds the eight views of a downline tree row to ViewHolderTreeItem.ViewHolder, a nested class,
 * which is why the binding's name carries a dollar sign. The constructor finds each view in the
 * row root by id, and unbind clears all eight fields again.
 */
package com.bridalor.elearning.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class ViewHolderTreeItem$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolderTreeItem.ViewHolder target;

  @UiThread
  public ViewHolderTreeItem$ViewHolder_ViewBinding(ViewHolderTreeItem.ViewHolder target,
      View source) {
    this.target = target;

    // Layout ids use snake_case while fields use camelCase. The quoted description carries the
    // field name into the IllegalStateException raised when an id is missing or the view has the
    // wrong type.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvViewed = Utils.findRequiredViewAsType(source, R.id.tv_viewed, "field 'tvViewed'", TextView.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tvCounts'", TextView.class);
    target.tvLastVisit = Utils.findRequiredViewAsType(source, R.id.tv_last_visit, "field 'tvLastVisit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderTreeItem.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
    target.tvName = null;
    target.llData = null;
    target.tvClass = null;
    target.tvViewed = null;
    target.tvCompleted = null;
    target.tvCounts = null;
    target.tvLastVisit = null;
  }
}
