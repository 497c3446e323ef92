/*
 * Binds the views of the VIP subscription screen layout. inflate loads the layout and hands its
 * root to bind, which looks up five required children by ID and stores them, with the root, in
 * final fields. The lookups run in a fixed order and stop at the first missing view, so the
 * exception names the earliest absent ID. getRoot returns the root FrameLayout that was given to
 * bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ActivityVipSubscriptionBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView arrowButton;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LocalizedTextView titleText;
    @NonNull
    public final ConstraintLayout vipActionBar;
    @NonNull
    public final FrameLayout vipHostFragment;
    @NonNull
    public final NestedScrollView vipScrollView;

    private ActivityVipSubscriptionBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull LocalizedTextView localizedTextView, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout2, @NonNull NestedScrollView nestedScrollView) {
        this.rootView = frameLayout;
        this.arrowButton = appCompatImageView;
        this.titleText = localizedTextView;
        this.vipActionBar = constraintLayout;
        this.vipHostFragment = frameLayout2;
        this.vipScrollView = nestedScrollView;
    }

    @NonNull
    public static ActivityVipSubscriptionBinding bind(@NonNull View view) {
        // i holds the ID being looked up at each step, so when a lookup below returns null the
        // throw after the nested checks can report exactly which view is missing.
        int i = R.id.arrow_button;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrow_button);
        if (appCompatImageView != null) {
            i = R.id.title_text;
            LocalizedTextView localizedTextView = (LocalizedTextView) ViewBindings.findChildViewById(view, R.id.title_text);
            if (localizedTextView != null) {
                i = R.id.vip_action_bar;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.vip_action_bar);
                if (constraintLayout != null) {
                    i = R.id.vip_host_fragment;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.vip_host_fragment);
                    if (frameLayout != null) {
                        i = R.id.vip_scroll_view;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.vip_scroll_view);
                        if (nestedScrollView != null) {
                            // The root itself is cast to FrameLayout, so bind throws
                            // ClassCastException if the layout's top-level view has another type.
                            return new ActivityVipSubscriptionBinding((FrameLayout) view, appCompatImageView, localizedTextView, constraintLayout, frameLayout, nestedScrollView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returns null; getResourceName turns the
        // numeric ID in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityVipSubscriptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVipSubscriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so the returned view is the layout root and not the
        // parent; the parent is still passed so the root's layout params are resolved against it.
        View inflate = layoutInflater.inflate(R.layout.activity_vip_subscription, viewGroup, false);
        // When z is true the view is attached by hand after inflation, so bind below still
        // receives the inflated root.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
