package com.bridalor.elearning.custom_view.treeview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the visible nodes of a tree: the roots, and below each expanded node its children,
 * recursively. Each row is inflated from the layout its content names and bound by the binder
 * with the same layout id. A row is indented by its depth.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Extra start padding per level of depth, in dp.
     */
    private static final int INDENT_DP = 24;

    private final List<TreeNode> displayNodes = new ArrayList<>();
    private final List<? extends TreeViewBinder> viewBinders;
    /**
     * The start padding each row layout has of its own, by layout id, read when the first row of
     * that layout is created.
     */
    private final SparseIntArray baseStartPadding = new SparseIntArray();
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> roots, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (roots != null) {
            for (TreeNode root : roots) {
                displayNodes.add(root);
                if (root.isExpand()) {
                    addVisibleChildren(root, displayNodes);
                }
            }
        }
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (baseStartPadding.indexOfKey(viewType) < 0) {
            baseStartPadding.put(viewType, view.getPaddingStart());
        }
        final RecyclerView.ViewHolder holder = getBinder(viewType).provideViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onRowClicked(position, holder);
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        int layoutId = node.getContent().getLayoutId();
        View itemView = holder.itemView;
        int indent = Math.round(INDENT_DP * itemView.getResources().getDisplayMetrics().density);
        itemView.setPaddingRelative(baseStartPadding.get(layoutId) + node.getLevel() * indent,
                itemView.getPaddingTop(), itemView.getPaddingEnd(), itemView.getPaddingBottom());
        getBinder(layoutId).bindView(holder, position, node);
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    /**
     * The listener hears the tap first, while the node still has its old state. Unless it returns
     * true, a parent node then opens (its visible descendants are inserted below it) or closes
     * (they are removed). A leaf does nothing more.
     */
    private void onRowClicked(int position, RecyclerView.ViewHolder holder) {
        TreeNode node = displayNodes.get(position);
        if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) {
            return;
        }
        if (node.isLeaf()) {
            return;
        }
        // Only the rows below change, so the tapped row is not rebound and keeps what the
        // listener did to it (its arrow's animation).
        if (node.isExpand()) {
            List<TreeNode> shown = new ArrayList<>();
            addVisibleChildren(node, shown);
            node.toggle();
            displayNodes.subList(position + 1, position + 1 + shown.size()).clear();
            notifyItemRangeRemoved(position + 1, shown.size());
        } else {
            node.toggle();
            List<TreeNode> shown = new ArrayList<>();
            addVisibleChildren(node, shown);
            displayNodes.addAll(position + 1, shown);
            notifyItemRangeInserted(position + 1, shown.size());
        }
    }

    /**
     * Adds the node's children in order, each followed by its own visible children when it is
     * expanded.
     */
    private void addVisibleChildren(TreeNode node, List<TreeNode> into) {
        List<TreeNode> children = node.getChildList();
        for (TreeNode child : children) {
            into.add(child);
            if (child.isExpand()) {
                addVisibleChildren(child, into);
            }
        }
    }

    private TreeViewBinder getBinder(int layoutId) {
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        throw new IllegalStateException("No TreeViewBinder for layout id " + layoutId);
    }

    public interface OnTreeNodeListener {
        /**
         * Called on every tap, before the node changes. Return true to keep the adapter from
         * opening or closing the node.
         */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        /**
         * For the listener's own use when a node is about to open (true) or close (false); the
         * adapter does not call it, so a listener that calls it from onClick is not told twice.
         */
        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
