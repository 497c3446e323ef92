/*
 * Binds the user_info_strip_anim_view layout: a ConstraintLayout root with seven looked-up
 * children, namely action and name texts, avatar and frame images, avatar_container and user_info
 * ConstraintLayouts, and a Lottie animation view. inflate creates the tree and hands it to bind,
 * which resolves the seven children in a fixed order. The binding is built only when each one is
 * found. The first missing one ends the search with a NullPointerException naming its ID.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.R;

public final class UserInfoStripAnimViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final ImageView avatar;

    /**
     * Found by ID lookup rather than taken from the root, unlike rootView.
     */
    @NonNull
    public final ConstraintLayout avatarContainer;

    @NonNull
    public final ImageView avatarFrame;

    @NonNull
    public final TextView name;

    /**
     * An animation view from the Lottie library; bind requires it like every other field.
     */
    @NonNull
    public final LottieAnimationView stripAnimationView;

    @NonNull
    public final ConstraintLayout userInfo;

    private UserInfoStripAnimViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView action, @NonNull ImageView avatar,
            @NonNull ConstraintLayout avatarContainer, @NonNull ImageView avatarFrame,
            @NonNull TextView name, @NonNull LottieAnimationView stripAnimationView,
            @NonNull ConstraintLayout userInfo) {
        this.rootView = rootView;
        this.action = action;
        this.avatar = avatar;
        this.avatarContainer = avatarContainer;
        this.avatarFrame = avatarFrame;
        this.name = name;
        this.stripAnimationView = stripAnimationView;
        this.userInfo = userInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoStripAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoStripAnimViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params for the root; the view is added to it below only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.user_info_strip_anim_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoStripAnimViewBinding bind(@NonNull View rootView) {
        int id;
        // The label gives all seven lookups one failure exit: id is set before each search, so a
        // break leaves it holding the first ID not found.
        missingId: {
            id = R.id.action;
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_container;
            ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }

            id = R.id.avatar_frame;
            ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.strip_animation_view;
            LottieAnimationView stripAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (stripAnimationView == null) {
                break missingId;
            }

            id = R.id.user_info;
            ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a missing child is reported
            // before a wrong root type would throw ClassCastException.
            return new UserInfoStripAnimViewBinding((ConstraintLayout) rootView, action, avatar,
                    avatarContainer, avatarFrame, name, stripAnimationView, userInfo);
        }
        // Example: if avatar_frame is absent, the search stops there, name and the later views are
        // not looked up, and the message carries a name of the form package:id/avatar_frame.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
