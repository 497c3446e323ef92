/*
 * Binds the header row of the moderators list. inflate loads the layout and can attach it, and
 * bind finds the count text, the info button and the label under the ConstraintLayout root. Each
 * lookup must succeed before the next one runs; the first missing view ends binding with a
 * NullPointerException naming its resource.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsModeratorsListHeaderItemBinding implements ViewBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageButton info;
    @NonNull
    public final TextView label;
    @NonNull
    private final ConstraintLayout rootView;

    private BsModeratorsListHeaderItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageButton imageButton, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.countText = textView;
        this.info = imageButton;
        this.label = textView2;
    }

    @NonNull
    public static BsModeratorsListHeaderItemBinding bind(@NonNull View view) {
        // i tracks the ID being searched so the final throw can name whichever of the three views
        // was not found. For example, if count_text and info are found but label is not, i is
        // R.id.label when the throw runs.
        int i = R.id.count_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.count_text);
        if (textView != null) {
            i = R.id.info;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.info);
            if (imageButton != null) {
                i = R.id.label;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.label);
                if (textView2 != null) {
                    // Casting the root to ConstraintLayout fails with ClassCastException if the
                    // layout's root has another type.
                    return new BsModeratorsListHeaderItemBinding((ConstraintLayout) view, textView, imageButton, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BsModeratorsListHeaderItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BsModeratorsListHeaderItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here; when z is set, the view is added to viewGroup afterwards
        // instead.
        View inflate = layoutInflater.inflate(R.layout.bs_moderators_list_header_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
