package com.velnevio.mydefaultpname.menu;

/**
 * Receives the menu id of a tapped bottom menu item.
 */
public interface MenuClickListener {

    /**
     * Receives the id as a string; MenuItemFactory never sends "3" or "16" here.
     */
    void onTabSelected(String menuId);
}
