/*
 * Wraps the moderators-list divider layout, whose root is the only view it exposes: inflate loads
 * the layout, adds it to a parent when asked, and passes the root to bind, which stores it after a
 * null check.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

import java.util.Objects;

public final class BsModeratorsDividerItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private BsModeratorsDividerItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static BsModeratorsDividerItemBinding bind(@NonNull View view) {
        // Only a null check is made because the binding declares no child views to look up; a null
        // view fails here with the message rootView.
        Objects.requireNonNull(view, "rootView");
        return new BsModeratorsDividerItemBinding(view);
    }

    @NonNull
    public static BsModeratorsDividerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BsModeratorsDividerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bs_moderators_divider_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
