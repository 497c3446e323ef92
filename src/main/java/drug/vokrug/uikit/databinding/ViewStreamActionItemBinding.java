/*
 * Ties the view_stream_action_item layout, a ConstraintLayout root, to five typed children: a
 * bottom LinearLayout, two AppCompatImageView views, a Lottie animation view and a TextView.
 * inflate builds the tree and passes its root to bind. bind finds each child by ID in order and
 * throws naming the first one missing. Otherwise it stores all five with the root in final fields
 * that callers use to set up the item.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.R;

public final class ViewStreamActionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView image;

    /**
     * LottieAnimationView is from the Lottie library; the binding only exposes it, and nothing
     * here loads or plays an animation.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView text;

    private ViewStreamActionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomContainer, @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView image, @NonNull LottieAnimationView lottieView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.icon = icon;
        this.image = image;
        this.lottieView = lottieView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewStreamActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStreamActionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params during inflation. The root is attached
        // separately so bind receives the root itself, and attachToParent true requires a non-null
        // parent.
        final View root = inflater.inflate(R.layout.view_stream_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStreamActionItemBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup, so a break leaves id naming the first missing
        // view. For example, if icon is present but image is absent, id ends as R.id.image, and
        // lottie_view and text are not searched.
        missingId: {
            id = R.id.bottom_container;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // icon and image are both AppCompatImageView. Only their IDs tell them apart, so a
            // layout that swaps the two IDs would still bind without error.
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }
            // The text ID also appears in other layouts with other widget types. The search is
            // limited to this root, where it must be a TextView or a subclass.
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all five children were found.
            return new ViewStreamActionItemBinding((ConstraintLayout) rootView, bottomContainer,
                    icon, image, lottieView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
