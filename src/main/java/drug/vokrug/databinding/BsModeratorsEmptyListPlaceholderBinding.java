/*
 * Binds a layout made of a single TextView. inflate loads it and can attach it to a parent, then
 * bind casts the root and exposes it both through getRoot and as noModeratorsPlaceholder.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

import java.util.Objects;

public final class BsModeratorsEmptyListPlaceholderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView noModeratorsPlaceholder;

    private BsModeratorsEmptyListPlaceholderBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.noModeratorsPlaceholder = textView2;
    }

    @NonNull
    public static BsModeratorsEmptyListPlaceholderBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        // The cast throws ClassCastException if the root is not a TextView.
        TextView textView = (TextView) view;
        // The same TextView is passed twice because the placeholder is the layout root, so
        // rootView and noModeratorsPlaceholder refer to one object.
        return new BsModeratorsEmptyListPlaceholderBinding(textView, textView);
    }

    @NonNull
    public static BsModeratorsEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BsModeratorsEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bs_moderators_empty_list_placeholder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
