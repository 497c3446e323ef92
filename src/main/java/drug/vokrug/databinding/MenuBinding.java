/*
 * Binds the menu layout: a FrameLayout root, a HorizontalScrollViewForMenu and a LinearLayout that
 * holds the menu items. bind casts the root first, then resolves menu_items_container and
 * menu_scroll in that order. It reports the first missing id in a NullPointerException. The root
 * is exposed twice, as rootView through getRoot() and as the public menu field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.views.HorizontalScrollViewForMenu;

public final class MenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout menu;

    @NonNull
    public final LinearLayout menuItemsContainer;

    @NonNull
    public final HorizontalScrollViewForMenu menuScroll;

    @NonNull
    public static MenuBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when both children exist.
        FrameLayout frameLayout = (FrameLayout) view;
        int missingId = R.id.menu_items_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
        if (linearLayout != null) {
            int menuScrollId = R.id.menu_scroll;
            HorizontalScrollViewForMenu horizontalScrollViewForMenu = (HorizontalScrollViewForMenu) ViewBindings.findChildViewById(view, menuScrollId);
            if (horizontalScrollViewForMenu != null) {
                // frameLayout is passed for both rootView and menu, so those two references are
                // always the same object.
                return new MenuBinding(frameLayout, frameLayout, linearLayout, horizontalScrollViewForMenu);
            }
            missingId = menuScrollId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false means bind gets the layout root rather than
        // viewGroup, which inflate would return if it attached the view itself.
        View view = layoutInflater.inflate(R.layout.menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private MenuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout menu, @NonNull LinearLayout menuItemsContainer, @NonNull HorizontalScrollViewForMenu menuScroll) {
        this.rootView = rootView;
        this.menu = menu;
        this.menuItemsContainer = menuItemsContainer;
        this.menuScroll = menuScroll;
    }
}
