/*
 * Binds the menu text item layout by inflating it, or taking a root that is already inflated, and
 * looking up its divider and title views once, so callers get typed fields instead of repeated
 * lookups. Both inflate overloads end in bind. It either returns a binding holding every required
 * view or throws, naming the first id it could not find.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class MenuTextItemLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView menuTitle;

    private MenuTextItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull View divider,
            @NonNull AppCompatTextView menuTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.menuTitle = menuTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. Attaching is
        // done separately, so the returned root is always the inflated view. attachToParent true
        // with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.menu_text_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuTextItemLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the id that failed.
        // For example, if divider is found but menu_title is not, id is R.id.menu_title when
        // control reaches the throw.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.menu_title;
            AppCompatTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new MenuTextItemLayoutBinding((FrameLayout) rootView, divider, menuTitle);
        }
        // getResourceName turns the numeric id into its "package:id/name" text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
