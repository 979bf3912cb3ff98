/*
 * Declares the layout resource id that a list item type uses.
 */
package com.bridalor.elearning.custom_view.treeview;

public interface LayoutItemType {

    int getLayoutId();
}
