/*
 * Binds the menu_item layout, a FrameLayout root with a single title view of type
 * DoNotCopyStateOfParentTextView. bind finds the title by id, casts the root and builds the
 * binding. A missing title raises a NullPointerException carrying its resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.views.hacks.DoNotCopyStateOfParentTextView;

public final class MenuItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DoNotCopyStateOfParentTextView menuItemTitle;

    @NonNull
    public static MenuItemBinding bind(@NonNull View view) {
        int i = R.id.menu_item_title;
        DoNotCopyStateOfParentTextView doNotCopyStateOfParentTextView = (DoNotCopyStateOfParentTextView) ViewBindings.findChildViewById(view, i);
        if (doNotCopyStateOfParentTextView != null) {
            // Only the title is looked up; the root is cast to FrameLayout directly, so passing a
            // child instead of the layout root throws ClassCastException.
            return new MenuItemBinding((FrameLayout) view, doNotCopyStateOfParentTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null when attachToParent is false, as the one-argument overload passes
        // it. With attachToParent true, addView needs a real parent.
        View view = layoutInflater.inflate(R.layout.menu_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private MenuItemBinding(@NonNull FrameLayout frameLayout, @NonNull DoNotCopyStateOfParentTextView doNotCopyStateOfParentTextView) {
        this.rootView = frameLayout;
        this.menuItemTitle = doNotCopyStateOfParentTextView;
    }
}
