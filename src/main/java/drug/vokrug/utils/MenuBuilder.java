/*
 * Fills a horizontal scroll menu with one inflated menu_item view per ActionItem. buildMenu clears
 * the container and walks the sorted map in ascending key order, so the keys set the item order.
 * It pads the first item on the left and lets buildItem set each view's icon, upper-cased title
 * and click handling.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.SelectContactsClickListener;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.HorizontalScrollViewForMenu;

import java.util.SortedMap;

/**
 * Builds UI menus.
 *
 */
public class MenuBuilder {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private MenuBuilder() {
    }

    public static void buildItem(Runnable action, ActionItem item, View itemView) {
        // Fails fast on a null view before any lookup.
        Assert.assertNotNull(itemView);

        final TextView btnView = (TextView) itemView.findViewById(R.id.menu_item_title);

        final int icon = item.getIcon();
        // An icon of 0 means no icon; otherwise the icon is drawn above the title.
        if (icon != 0) {
            btnView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }

        if (item.getTitle() != null) {
            btnView.setText(item.getTitle().toUpperCase());
        }

        // Items without a listener get no click handler. The wrapper receives both the shared
        // action and the item.
        if (item.getListener() != null) {
            itemView.setOnClickListener(new SelectContactsClickListener(action, item));
        }
    }

    public static ViewGroup buildMenu(HorizontalScrollViewForMenu menuView,
                                      SortedMap<Integer, ActionItem> menuItems,
                                      Context context, Runnable action) {
        ViewGroup menuContainer = (ViewGroup) menuView.findViewById(R.id.menu_items_container);
        // Cleared first so that a rebuild does not stack duplicate items.
        menuContainer.removeAllViews();

        int paddingStart = context.getResources().getDimensionPixelSize(R.dimen.orange_menu_padding);
        int counter = 0;
        for (ActionItem item : menuItems.values()) {
            // Inflated with the container as parent but not attached, so the layout params fit the
            // container before addView.
            View itemView = LayoutInflater.from(context).inflate(R.layout.menu_item, menuContainer, false);
            if (counter == 0) {
                // Only the first item gets the left padding, and setPadding also sets its other
                // three sides to zero.
                itemView.setPadding(paddingStart, 0, 0, 0);
            }

            MenuBuilder.buildItem(action, item, itemView);

            menuContainer.addView(itemView);
            ++counter;
        }
        return menuContainer;
    }
}
