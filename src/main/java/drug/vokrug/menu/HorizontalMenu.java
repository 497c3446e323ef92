/*
 * Shows the items of a menu resource as a row of text buttons in a transparent PopupWindow tied to
 * an anchor view. create inflates the resource into a PopupMenu's Menu and attaches the caller's
 * listener to every item. show builds the window and one TextView per item, each tagged with its
 * item id. A tap routes back through the Menu to that listener and closes the popup.
 */
package drug.vokrug.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import drug.vokrug.hacks.R;
import drug.vokrug.typeface.TypefaceCompat;

/**
 * Class represent horizontal menu or popup menu bar.
 * See R.layout.horizontal_menu_item for items layout.
 *
 */
public class HorizontalMenu implements View.OnClickListener {
    private final Menu menu;
    /**
     * Assigned anew by each show(); onClick dismisses whichever window it holds at that moment.
     */
    private PopupWindow popup;
    private final View anchorView;
    private final Context context;
    private LayoutInflater layoutInflater;
    private final LocationStrategy locationStrategy;

    private static HorizontalMenu create(Menu menu, View anchorView, LocationStrategy locationStrategy) {
            return new HorizontalMenu(menu, anchorView, locationStrategy);
    }

    /**
     * Creates HorizontalMenu
     * @param res
     *            Menu resource
     * @param menuClickListener
     *            listener set on every menu item
     * @param anchorView
     *            view for showing menu
     * @param locationStrategy
     *            LocationStrategy for showing menu, or null to show as drop down
     * @return
     *            HorizontalMenu
     */
    public static HorizontalMenu create(int res, MenuItemClickListener menuClickListener, View anchorView, LocationStrategy locationStrategy) {
        MenuInflater inflater = new MenuInflater(anchorView.getContext());
        // The PopupMenu serves only to supply a Menu to inflate into; this code never shows it.
        PopupMenu popupMenu = new PopupMenu(anchorView.getContext(), anchorView);
        Menu menu = popupMenu.getMenu();
        inflater.inflate(res, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // performIdentifierAction in onClick reaches this listener for the tapped item.
            item.setOnMenuItemClickListener(menuClickListener);
        }
        return create(menu, anchorView, locationStrategy);
    }

    private HorizontalMenu(Menu menu, View anchorView, LocationStrategy locationStrategy) {
        this.menu = menu;
        this.anchorView = anchorView;
        this.locationStrategy = locationStrategy;
        this.context = anchorView.getContext();
        this.layoutInflater = LayoutInflater.from(context);
    }

    public Menu getMenu() {
        return menu;
    }

    public void show() {
        // Inflated without a parent because the popup, not a view tree, hosts it; the root must be
        // a ViewGroup because of the cast below.
        View layout = layoutInflater.inflate(R.layout.horizontal_menu, null);

        popup = new PopupWindow(context);
        popup.setContentView(layout);
        popup.setAnimationStyle(android.R.anim.fade_in);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the window closes it; both branches return false, so the event
                // still gets normal handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popup.dismiss();
                    return false;
                }

                return false;
            }
        });

        ViewGroup root = (ViewGroup) layout;
        invalidateContent(layoutInflater, root);

        showPopup(popup);

    }

    private void showPopup(PopupWindow popup) {
        // With no strategy, the popup appears below the anchor.
        if (locationStrategy == null) {
            popup.showAsDropDown(anchorView);
        } else {
            // The strategy writes x and y into this two-slot array and returns the gravity; e.g.
            // {40, 100} with Gravity.TOP | Gravity.START puts the popup 40 px from the left and
            // 100 px from the top.
            int[] coordinates =  new int[2];
            int location = locationStrategy.getLocationToShow(coordinates);
            popup.showAtLocation(anchorView, location, coordinates[0], coordinates[1]);
        }
    }

    private void invalidateContent(LayoutInflater inflater, ViewGroup menuRoot) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);

            // attachToRoot is false so the call returns the TextView itself rather than the root;
            // it is added to the root explicitly after setup.
            TextView item = (TextView) inflater.inflate(R.layout.horizontal_menu_item, menuRoot, false);
            item.setText(menuItem.getTitle());
            item.setOnClickListener(this);
            // The id is stored as a boxed Integer, and onClick unboxes it, so the tag must stay an
            // Integer.
            item.setTag(menuItem.getItemId());

            menuRoot.addView(item);
            TypefaceCompat.setRobotoMediumTypeface(item);
        }
    }

    @Override
    public void onClick(View v) {
        // Only views built in invalidateContent carry this listener, so the tag is always an item
        // id.
        int id = (int) v.getTag();
        // Fires the listener that create attached for this id, with flags 0; the popup then closes
        // whatever that listener returned.
        menu.performIdentifierAction(id, 0);
        popup.dismiss();
    }

    public interface MenuItemClickListener extends MenuItem.OnMenuItemClickListener {
        @Override
        boolean onMenuItemClick(MenuItem item);
    }


    /**
     * Implementations fill coordinates[0] and [1] with x and y and return the gravity used by
     * PopupWindow.showAtLocation.
     */
    public interface LocationStrategy {
        int getLocationToShow(int[] coordinates);
    }
}
