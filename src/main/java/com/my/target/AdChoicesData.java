/*
 * Holds an AdChoices icon, link and menu for one ad, along with listeners that callers set. Menu
 * entries are stored as MenuItem objects in menuActions. getMenuItems lazily turns them into a
 * list of MenuAction values with a trailing cancel action, and caches the result until
 * setMenuActions replaces the entries.
 */
package com.my.target;

import com.my.target.common.menu.MenuAction;
import com.my.target.common.models.ImageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdChoicesData {

    private final ImageData icon;
    private final String linkUrl;
    private String title;
    private MenuClickListener clickListener;
    private DialogListener dialogListener;
    /**
     * Raw list of MenuItem elements; each element is cast to MenuItem when read.
     */
    private List menuActions;
    /**
     * Lazily built MenuAction list; null until getMenuItems first runs.
     */
    private List cachedMenuActions;

    public static AdChoicesData create(ImageData icon, String linkUrl) {
        return new AdChoicesData(icon, linkUrl);
    }

    public List getMenuActions() {
        return menuActions;
    }

    /**
     * Null or empty input yields an empty list with no cancel action. Otherwise the result has one
     * entry per item plus cancel, so two items give three actions, which is why the capacity is
     * the size plus one.
     */
    private static List buildMenuActions(List menuItems) {
        if (menuItems == null || menuItems.isEmpty()) {
            return Collections.emptyList();
        }

        List actions = new ArrayList(menuItems.size() + 1);
        for (Object object : menuItems) {
            MenuItem menuItem = (MenuItem) object;
            actions.add(menuItem.action);
        }

        // add cancel action
        actions.add(new MenuAction("", 1, "cancel", null));

        return actions;
    }

    public void setMenuActions(List menuActions) {
        this.menuActions = menuActions;

        // rebuild cached actions
        if (cachedMenuActions != null) {
            cachedMenuActions = buildMenuActions(menuActions);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClickListener(MenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Matches by reference, so only the MenuAction instance created inside a stored MenuItem is
     * found; requires menuActions to have been set to a non-null list.
     */
    public MenuItem findAction(MenuAction action) {
        for (Object object : menuActions) {
            MenuItem menuItem = (MenuItem) object;
            if (menuItem.action == action) {
                return menuItem;
            }
        }
        return null;
    }

    private AdChoicesData(ImageData icon, String linkUrl) {
        this.icon = icon;
        this.linkUrl = linkUrl;
    }

    public ImageData getIcon() {
        return icon;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public DialogListener getDialogListener() {
        return dialogListener;
    }

    public List getMenuItems() {
        if (cachedMenuActions == null) {
            cachedMenuActions = buildMenuActions(menuActions);
        }
        return cachedMenuActions;
    }

    public MenuClickListener getClickListener() {
        return clickListener;
    }

    // Data holder menu item with title and data
    public static class MenuItem {

        public final String title;
        public final String description;
        public final String imageUrl;
        public final boolean selected;
        public final MenuAction action;

        private MenuItem(String type, String actionMessage, String title, String description, String imageUrl, String link, boolean selected) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
            this.selected = selected;
            // Item actions get code 0, while the cancel action appended by buildMenuActions uses
            // code 1.
            this.action = new MenuAction(type, 0, actionMessage, link);
        }

        public static MenuItem create(String type, String actionMessage, String title, String description, String imageUrl, String link, boolean selected) {
            return new MenuItem(type, actionMessage, title, description, imageUrl, link, selected);
        }

    }
}
