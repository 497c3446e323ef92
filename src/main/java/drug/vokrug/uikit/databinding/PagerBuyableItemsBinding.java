/*
 * Binds the buyable items pager page, a FrameLayout root holding a Lottie animation view and a
 * plain image view for the item icon. inflate creates the tree and always delegates to bind. bind
 * requires both views to be present under the root before building the binding. Callers can then
 * choose which icon view to use through the two typed fields, without any lookups of their own.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.R;

public final class PagerBuyableItemsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Resolved by bind under the id animationView_icon, which is checked first.
     */
    @NonNull
    public final LottieAnimationView animationViewIcon;

    /**
     * Resolved under imageView_icon. It is reported only if animationView_icon was found.
     */
    @NonNull
    public final ImageView imageViewIcon;

    private PagerBuyableItemsBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView animationViewIcon, @NonNull ImageView imageViewIcon) {
        this.rootView = rootView;
        this.animationViewIcon = animationViewIcon;
        this.imageViewIcon = imageViewIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerBuyableItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The result is detached and its layout_ attributes get no
        // LayoutParams until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerBuyableItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pager_buyable_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerBuyableItemsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The labeled block ends either with a return or with a break carrying the failing id.
        // Code after it runs only on failure.
        missingId: {
            id = R.id.animationView_icon;
            LottieAnimationView animationViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (animationViewIcon == null) {
                break missingId;
            }

            id = R.id.imageView_icon;
            ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            // Reaching this break means the Lottie view was found, so the message always names
            // imageView_icon in this case.
            if (imageViewIcon == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after both lookups
            // have succeeded.
            return new PagerBuyableItemsBinding((FrameLayout) rootView, animationViewIcon,
                    imageViewIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
