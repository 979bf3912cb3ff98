/*
 * Describes one navigation menu entry as a title and a drawable resource id, and builds the fixed
 * list of entries for the menu.
 */
package com.bridalor.elearning.model.navigation;

import android.content.Context;

import com.bridalor.elearning.R;

import java.util.ArrayList;

public class MenuItem {

    private int menuIcon;
    private String menuTitle;

    public MenuItem(String menuTitle, int menuIcon) {
        this.menuIcon = menuIcon;
        this.menuTitle = menuTitle;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    /**
     * Builds a new list on each call, with titles resolved through the given context so they
     * follow its current locale. The order of the adds fixes each entry's index in the list.
     */
    public static ArrayList<MenuItem> getMenuItems(Context context) {
        ArrayList<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(context.getString(R.string.home_txt), R.drawable.ic_home_black_24dp));
        menuItems.add(new MenuItem(context.getString(R.string.notifications), R.drawable.ic_notifications_24dp));
        menuItems.add(new MenuItem(context.getString(R.string.browse_courses), R.drawable.ic_dashboard_black_24dp));
        menuItems.add(new MenuItem(context.getString(R.string.search), R.drawable.ic_search_gray_24dp));
        menuItems.add(new MenuItem(context.getString(R.string.reports), R.drawable.ic_chart_bar_regular));
        menuItems.add(new MenuItem(context.getString(R.string.settings), R.drawable.ic_settings_black_24dp));
        return menuItems;
    }
}
