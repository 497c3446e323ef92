/*
 * Wraps one inflated post_streams_list_preview_item layout and keeps its seven child views in
 * final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and stops at the first one absent. It
 * then either builds the wrapper around the cast root or throws an exception naming that id. The
 * object holds nothing beyond these references.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.AvatarView;
import drug.vokrug.video.R;

public final class PostStreamsListPreviewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final AppCompatImageView dotImage;
    @NonNull
    public final LinearLayout gradient;
    @NonNull
    public final AppCompatImageView hotIcon;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView nick;
    @NonNull
    public final TextView sexAge;

    /**
     * Private, so bind is the only way to get an instance; each field is assigned once here.
     */
    private PostStreamsListPreviewItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AvatarView avatar, @NonNull AppCompatImageView dotImage,
                                              @NonNull LinearLayout gradient, @NonNull AppCompatImageView hotIcon, @NonNull ImageView img,
                                              @NonNull TextView nick, @NonNull TextView sexAge) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.dotImage = dotImage;
        this.gradient = gradient;
        this.hotIcon = hotIcon;
        this.img = img;
        this.nick = nick;
        this.sexAge = sexAge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostStreamsListPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater builds no layout params for the root and attaches it
        // nowhere; the caller adds it to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostStreamsListPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. Attaching happens
        // through addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.post_streams_list_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostStreamsListPreviewItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break the message below names the view that
        // was not found.
        int id;
        missingId:
        {
            // Order matters for the report: if nick and sex_age were both absent, the block exits
            // at nick and only nick is named.
            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.dot_image;
            AppCompatImageView dotImage = ViewBindings.findChildViewById(rootView, id);
            if (dotImage == null) {
                break missingId;
            }

            id = R.id.gradient;
            LinearLayout gradient = ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
                break missingId;
            }

            id = R.id.hot_icon;
            AppCompatImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
            if (hotIcon == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.nick;
            TextView nick = ViewBindings.findChildViewById(rootView, id);
            if (nick == null) {
                break missingId;
            }

            id = R.id.sex_age;
            TextView sexAge = ViewBindings.findChildViewById(rootView, id);
            if (sexAge == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned views; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new PostStreamsListPreviewItemBinding((ConstraintLayout) rootView, avatar, dotImage,
                    gradient, hotIcon, img, nick, sexAge);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
