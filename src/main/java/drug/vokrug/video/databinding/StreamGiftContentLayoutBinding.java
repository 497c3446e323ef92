/*
 * Binds the stream_gift_content_layout layout, whose root is a FrameLayout, and exposes an
 * animation view, two ComposeViews and an image view found by id. The root is exposed twice,
 * through getRoot and through the root field, and both hold the same object. bind looks up four
 * ids in order and throws naming the first one absent; the root itself needs no lookup.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.video.R;

public final class StreamGiftContentLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LottieAnimationView animPic;
    @NonNull
    public final ComposeView badge;
    @NonNull
    public final ComposeView countdownTimer;
    @NonNull
    public final AppCompatImageView pic;
    /**
     * Same object as rootView; bind fills it from a cast of the root rather than from a lookup.
     */
    @NonNull
    public final FrameLayout root;

    private StreamGiftContentLayoutBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animPic,
                                           @NonNull ComposeView badge, @NonNull ComposeView countdownTimer,
                                           @NonNull AppCompatImageView pic, @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.animPic = animPic;
        this.badge = badge;
        this.countdownTimer = countdownTimer;
        this.pic = pic;
        this.root = root;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamGiftContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamGiftContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Attaching is done by addView, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.stream_gift_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamGiftContentLayoutBinding bind(@NonNull View rootView) {
        // Holds the id under lookup, so a break leaves the failing id for the message.
        int id;
        missingId:
        {
            // With both badge and pic missing, the block exits at badge and the message names
            // badge.
            id = R.id.anim_pic;
            LottieAnimationView animPic = ViewBindings.findChildViewById(rootView, id);
            if (animPic == null) {
                break missingId;
            }

            id = R.id.badge;
            ComposeView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.countdown_timer;
            ComposeView countdownTimer = ViewBindings.findChildViewById(rootView, id);
            if (countdownTimer == null) {
                break missingId;
            }

            id = R.id.pic;
            AppCompatImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            // The root field is taken from the bound view by a cast rather than by id lookup; a
            // root that is not a FrameLayout throws ClassCastException here.
            FrameLayout root = (FrameLayout) rootView;

            return new StreamGiftContentLayoutBinding((FrameLayout) rootView, animPic, badge,
                    countdownTimer, pic, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
