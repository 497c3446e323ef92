/*
 * Binds the menu item layout that shows an icon and a title. It inflates the layout or accepts an
 * inflated root, then resolves both child views into final fields. The two inflate overloads route
 * through bind, so every path checks the same two ids in the same order. A binding is returned
 * only when both views exist, and otherwise a NullPointerException names the missing one.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class MenuWithIconItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final TextView menuTitle;

    private MenuWithIconItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView menuIcon, @NonNull TextView menuTitle) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.menuTitle = menuTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuWithIconItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams, so the caller must
        // set them or add the view with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuWithIconItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because addView below does the
        // attach. That keeps the return value the root itself rather than the parent.
        View root = inflater.inflate(R.layout.menu_with_icon_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuWithIconItemLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups run in order, icon then title, and stop at the first miss. If both are absent,
        // only menu_icon is reported, because id still holds that value at the break.
        missingId: {
            id = R.id.menu_icon;
            AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.menu_title;
            TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MenuWithIconItemLayoutBinding((ConstraintLayout) rootView, menuIcon, menuTitle);
        }
        // The id is only turned into a readable name on the failure path, so a successful bind
        // does no resource-name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
