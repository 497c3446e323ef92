/*
 * Binds the top_fans_messaging_bs layout under a ConstraintLayout root. It hands callers typed
 * fields for its divider, loader animation, send button, two text views and RecyclerView. Callers
 * either inflate the layout or bind an existing view; inflate always goes through bind. bind
 * resolves the six ids in a fixed order and throws on the first one absent, so any binding that
 * gets built holds every view.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import drug.vokrug.video.R;

public final class TopFansMessagingBsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final LottieAnimationView loader;
    @NonNull
    public final MaterialButton sendMessageBtn;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final RecyclerView topFansMessagingList;

    /**
     * Private so the only way to get an instance is through bind, after all six lookups succeed.
     */
    private TopFansMessagingBsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull LottieAnimationView loader, @NonNull MaterialButton sendMessageBtn,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
            @NonNull RecyclerView topFansMessagingList) {
        this.rootView = rootView;
        this.divider = divider;
        this.loader = loader;
        this.sendMessageBtn = sendMessageBtn;
        this.subtitle = subtitle;
        this.title = title;
        this.topFansMessagingList = topFansMessagingList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopFansMessagingBsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflation with no parent and so no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopFansMessagingBsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned, not parent, because attachToRoot is false. When
        // attachToParent is true, parent must not be null, since addView is then called on it
        // directly.
        View root = inflater.inflate(R.layout.top_fans_messaging_bs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopFansMessagingBsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is reassigned before each lookup so the break carries the failing one. For
            // example, if divider, loader and send_message_btn are found but subtitle is not, the
            // message names subtitle, and title and top_fans_messaging_list are never looked up.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.loader;
            LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.send_message_btn;
            MaterialButton sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendMessageBtn == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_fans_messaging_list;
            RecyclerView topFansMessagingList = ViewBindings.findChildViewById(rootView, id);
            if (topFansMessagingList == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the cast requires the layout
            // root to be a ConstraintLayout.
            return new TopFansMessagingBsBinding((ConstraintLayout) rootView, divider, loader,
                    sendMessageBtn, subtitle, title, topFansMessagingList);
        }
        // Resolves the int id to its resource name so the exception message shows a readable name
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
