package com.bridalor.elearning.custom_view.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a tree shown by TreeViewAdapter. A node starts collapsed, so only the roots show
 * until the user opens them.
 */
public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    /**
     * Appends the child and makes this node its parent.
     */
    public void addChild(TreeNode child) {
        child.parent = this;
        childList.add(child);
    }

    public T getContent() {
        return content;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Opens a closed node or closes an open one. The children keep their own state, so reopening
     * shows them as they were.
     */
    public void toggle() {
        isExpand = !isExpand;
    }

    /**
     * Depth in the tree: 0 for a root, 1 for its children, and so on.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
