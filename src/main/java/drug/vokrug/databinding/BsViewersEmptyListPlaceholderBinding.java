/*
 * Binds a layout made of one TextView. inflate loads it and can add it to a parent, and bind
 * stores the cast root as both rootView and noViewersPlaceholder.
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

public final class BsViewersEmptyListPlaceholderBinding implements ViewBinding {
    @NonNull
    public final TextView noViewersPlaceholder;
    @NonNull
    private final TextView rootView;

    private BsViewersEmptyListPlaceholderBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.noViewersPlaceholder = textView2;
    }

    @NonNull
    public static BsViewersEmptyListPlaceholderBinding bind(@NonNull View view) {
        // A null view fails here with the message rootView; no child lookups are needed because
        // the root is the only view.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        // Both fields receive the same TextView, so changing noViewersPlaceholder also changes the
        // view that getRoot returns.
        return new BsViewersEmptyListPlaceholderBinding(textView, textView);
    }

    @NonNull
    public static BsViewersEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BsViewersEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bs_viewers_empty_list_placeholder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
