/*
 * Binds a placeholder layout that holds a title text, a description text and an invite button
 * under a LinearLayout root. inflate loads the layout and can attach it to a parent, then bind
 * looks up the three children by ID and stores them as public fields for callers to fill in or
 * wire up.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class BsViewersAndModersEmptyListPlaceholderBinding implements ViewBinding {
    /**
     * Uses the app's HorizontalIconTextButton type, so the layout's invite_button view must be
     * that class or the cast in bind fails.
     */
    @NonNull
    public final HorizontalIconTextButton inviteButton;
    @NonNull
    public final TextView noViewersDescription;
    @NonNull
    public final TextView noViewersTitle;
    @NonNull
    private final LinearLayout rootView;

    private BsViewersAndModersEmptyListPlaceholderBinding(@NonNull LinearLayout linearLayout, @NonNull HorizontalIconTextButton horizontalIconTextButton, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.inviteButton = horizontalIconTextButton;
        this.noViewersDescription = textView;
        this.noViewersTitle = textView2;
    }

    @NonNull
    public static BsViewersAndModersEmptyListPlaceholderBinding bind(@NonNull View view) {
        // Lookups run in the order invite button, description, title; i is updated before each
        // one, so a failure reports the ID of the first missing view.
        int i = R.id.invite_button;
        HorizontalIconTextButton findChildViewById = (HorizontalIconTextButton) ViewBindings.findChildViewById(view, R.id.invite_button);
        if (findChildViewById != null) {
            i = R.id.no_viewers_description;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.no_viewers_description);
            if (textView != null) {
                i = R.id.no_viewers_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.no_viewers_title);
                if (textView2 != null) {
                    // Reached only when all three children exist; the root is cast to LinearLayout
                    // here.
                    return new BsViewersAndModersEmptyListPlaceholderBinding((LinearLayout) view, findChildViewById, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BsViewersAndModersEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BsViewersAndModersEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params because attachToRoot is false; adding the view
        // to the parent happens in the z branch below.
        View inflate = layoutInflater.inflate(R.layout.bs_viewers_and_moders_empty_list_placeholder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
