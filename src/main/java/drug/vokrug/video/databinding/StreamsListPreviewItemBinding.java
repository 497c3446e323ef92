/*
 * Wraps an inflated streams_list_preview_item layout and gives typed references to its seven
 * id-tagged child views, so callers never look them up by hand. Both inflate overloads lead into
 * bind. bind looks up every child by id and stops at the first one absent. If all are found, it
 * builds an immutable holder whose root is the layout's ConstraintLayout.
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

public final class StreamsListPreviewItemBinding implements ViewBinding {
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
     * Private so every instance comes out of bind, after all seven lookups have succeeded.
     */
    private StreamsListPreviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
            @NonNull AppCompatImageView dotImage, @NonNull LinearLayout gradient,
            @NonNull AppCompatImageView hotIcon, @NonNull ImageView img, @NonNull TextView nick,
            @NonNull TextView sexAge) {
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
    public static StreamsListPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamsListPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only to build layout params and keeps attachToRoot false, because
        // inflating with true would return the parent rather than the item root that bind needs.
        // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.streams_list_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamsListPreviewItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null, so id holds the view that
            // gets reported. For example, with avatar found but dot_image absent, id ends as
            // R.id.dot_image and the later views are never searched.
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

            // The cast assumes the layout root is a ConstraintLayout; any other root type ends in
            // a ClassCastException here rather than the missing-view error.
            return new StreamsListPreviewItemBinding((ConstraintLayout) rootView, avatar, dotImage,
                    gradient, hotIcon, img, nick, sexAge);
        }
        // Reached only through a break. getResourceName turns the int id into a readable name such
        // as package:id/dot_image for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
