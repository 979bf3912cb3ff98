/*
 * Supplies the tree view with the row layout, its holder, and the code that fills a row from a
 * DownlineDetailList. The tree wraps an inflated row through provideViewHolder, then calls
 * bindView for each node. bindView casts the node's content and passes it, with the node, to
 * bindTreeRow. bindTreeRow sets the name, class, child count, activity totals, last visit and an
 * arrow showing expand state.
 */
package com.bridalor.elearning.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.custom_view.treeview.TreeNode;
import com.bridalor.elearning.custom_view.treeview.TreeViewBinder;
import com.bridalor.elearning.model.downline_report.DownlineDetailList;

public class ViewHolderTreeItem extends TreeViewBinder<ViewHolderTreeItem.ViewHolder> {
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        // The cast assumes every node carries a DownlineDetailList; any other content type throws
        // ClassCastException.
        holder.bindTreeRow((DownlineDetailList) node.getContent(),node);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_holder_tree_row;
    }


    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_data)
        LinearLayout llData;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_viewed)
        TextView tvViewed;
        @BindView(R.id.tv_completed)
        TextView tvCompleted;
        @BindView(R.id.tv_counts)
        TextView tvCounts;
        @BindView(R.id.tv_last_visit)
        TextView tvLastVisit;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        /**
         * Lets callers in other packages reach the package-private arrow field.
         */
        public ImageView getIvArrow() {
            return ivArrow;
        }

        public void bindTreeRow(DownlineDetailList downlineDetailList, TreeNode node) {
            // Rotation is reset, then set to 90 degrees for an expanded node and 0 for a collapsed
            // one, so a recycled row never keeps a previous node's angle.
            ivArrow.setRotation(0);
            ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
            ivArrow.setRotation(node.isExpand() ? 90 : 0);
            tvName.setText(downlineDetailList.getTitle());
            tvClass.setText(downlineDetailList.getDistributorClassName());
            // The count is the number of direct children: three children show "3", and a null list
            // hides the count.
            if (downlineDetailList.getDownlineDetailList() != null) {
                tvCounts.setVisibility(View.VISIBLE);
                tvCounts.setText(String.valueOf(downlineDetailList.getDownlineDetailList().size()));
            } else {
                tvCounts.setVisibility(View.GONE);
            }

            // Yields text such as "<viewed>: 5 | <completed>: 2", with both labels taken from
            // string resources.
            tvViewed.setText(itemView.getContext().getString(R.string.viewed) + ": " + downlineDetailList.getTotalVisitedContent()+" | "+itemView.getContext().getString(R.string.completed) + ": " + downlineDetailList.getTotalCompletedContent());
            if (downlineDetailList.getLastVisit() != null)
                tvLastVisit.setText(itemView.getContext().getString(R.string.last_visit) + ": " + downlineDetailList.getLastVisit());
            else
                tvLastVisit.setText(itemView.getContext().getString(R.string.last_visit) + ": " + itemView.getContext().getString(R.string.na));

            // INVISIBLE rather than GONE keeps the arrow's space, so a leaf's name lines up with
            // its siblings' names.
            if (node.isLeaf()) {
                ivArrow.setVisibility(View.INVISIBLE);
            } else {
                ivArrow.setVisibility(View.VISIBLE);
            }
        }
    }
}
