/*
 * Shows the items of an Android menu resource as a row of text buttons in a popup window. The
 * public create inflates the resource into a PopupMenu's Menu, attaches the given click listener
 * to every item and builds the instance. show then inflates the container, adds one text view per
 * item tagged with its id, and shows the popup either below the anchor or at the place a
 * LocationStrategy reports. A tap on an item runs the menu action for its id and then dismisses
 * the popup, so onClick relies on show having set popup.
 */
package drug.vokrug.uikit.hacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;

import drug.vokrug.activity.material.main.search.PopupTouchInterceptor;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.R;

public class HorizontalMenu implements View.OnClickListener {

    private final Context context;
    private final View anchorView;
    private final LayoutInflater layoutInflater;
    private final Menu menu;
    private final LocationStrategy locationStrategy;
    /**
     * Null until show runs; each show call replaces it with a new window.
     */
    public PopupWindow popup;

    private HorizontalMenu(Menu menu, View anchorView, LocationStrategy locationStrategy) {
        this.menu = menu;
        this.anchorView = anchorView;
        this.locationStrategy = locationStrategy;
        this.context = anchorView.getContext();
        layoutInflater = LayoutInflater.from(context);
    }

    private static HorizontalMenu create(Menu menu, View anchorView, @Nullable LocationStrategy locationStrategy) {
        return new HorizontalMenu(menu, anchorView, locationStrategy);
    }

    /**
     * Views are only appended, never removed, so this must get a freshly inflated container, as
     * show provides.
     */
    private void invalidateContent(LayoutInflater layoutInflater, ViewGroup viewContainer) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView textView = (TextView) layoutInflater.inflate(R.layout.horizontal_menu_item, viewContainer, false);
            textView.setText(item.getTitle());
            textView.setOnClickListener(this);
            // The tag holds the item id as a boxed Integer, which onClick casts back to int.
            textView.setTag(item.getItemId());
            viewContainer.addView(textView);
            TypefaceCompat.setRobotoMediumTypeface(textView);
        }
    }

    private void showPopup(PopupWindow popup) {
        if (locationStrategy == null) {
            popup.showAsDropDown(anchorView);
        } else {
            // The strategy fills x and y and returns the gravity; for example, writing {40, 120}
            // and returning Gravity.NO_GRAVITY places the popup's top-left corner at 40, 120 in
            // the anchor's window.
            final int[] location = new int[2];
            final int gravity = locationStrategy.getLocationToShow(location);
            popup.showAtLocation(anchorView, gravity, location[0], location[1]);
        }
    }


    public Menu getMenu() {
        return menu;
    }

    @Override
    public void onClick(View v) {
        int id = (int) v.getTag();
        // Invoking by id runs the click listener attached to that item in create; flags 0 requests
        // no extra behaviour.
        menu.performIdentifierAction(id, 0);
        popup.dismiss();
    }

    public void show() {
        View popupView = layoutInflater.inflate(drug.vokrug.hacks.R.layout.horizontal_menu, null);
        popup = new PopupWindow(context);
        popup.setContentView(popupView);
        popup.setAnimationStyle(android.R.anim.fade_in);
        // A background is set so that outside touches dismiss the popup; some older platform
        // versions ignore setOutsideTouchable without one.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setTouchInterceptor(new PopupTouchInterceptor(this, 1));
        invalidateContent(layoutInflater, ((ViewGroup) popupView));
        showPopup(popup);
    }

    public static HorizontalMenu create(
            @MenuRes int menuRes,
            MenuItemClickListener menuItemClickListener,
            View anchorView,
            @Nullable LocationStrategy locationStrategy) {
        MenuInflater menuInflater = new MenuInflater(anchorView.getContext());
        // The PopupMenu is used only to get an empty Menu to inflate into; it is never shown.
        Menu menu = new PopupMenu(anchorView.getContext(), anchorView).getMenu();
        menuInflater.inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setOnMenuItemClickListener(menuItemClickListener);
        }
        return create(menu, anchorView, locationStrategy);
    }

    public interface MenuItemClickListener extends MenuItem.OnMenuItemClickListener {

        @Override
        boolean onMenuItemClick(MenuItem menuItem);
    }

    /**
     * Implementations write the x and y offsets into loc[0] and loc[1] and return the gravity that
     * showAtLocation applies to them.
     */
    public interface LocationStrategy {

        int getLocationToShow(int[] loc);
    }
}
