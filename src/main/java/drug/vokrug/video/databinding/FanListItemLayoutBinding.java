/*
 * Wraps the fan_list_item_layout views in one object with a public final field per view, for code
 * that fills a fan list row. inflate builds the view tree and calls bind. bind checks thirteen
 * child IDs in alphabetical field order and returns the binding only when all of them exist;
 * otherwise it throws NullPointerException naming the first missing one. The root must be a
 * ConstraintLayout, because bind casts to it.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.AvatarView;
import drug.vokrug.video.R;

public final class FanListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The binding sets no visibility or listeners on this button or removeFriendButton; it only
     * holds references to them.
     */
    @NonNull
    public final AppCompatImageView addFriendButton;

    /**
     * Custom AvatarView from the uikit package. The lookup result is cast to this type on
     * assignment, so a plain ImageView with this ID would make bind fail with ClassCastException.
     */
    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final ConstraintLayout avatarContainer;

    @NonNull
    public final TextView coinBalanceText;

    @NonNull
    public final AppCompatImageView coinImage;

    @NonNull
    public final TextView diamondBalanceText;

    @NonNull
    public final AppCompatImageView diamondImage;

    @NonNull
    public final TextView donationsText;

    @NonNull
    public final AppCompatImageView dotImage1;

    @NonNull
    public final AppCompatImageView dotImage2;

    @NonNull
    public final UserInfoView nick;

    @NonNull
    public final TextView place;

    @NonNull
    public final AppCompatImageView removeFriendButton;

    /**
     * Private: only bind creates instances, after confirming that each argument is non-null, which
     * is what the NonNull annotations on the fields rely on.
     */
    private FanListItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView addFriendButton, @NonNull AvatarView avatar,
            @NonNull ConstraintLayout avatarContainer, @NonNull TextView coinBalanceText,
            @NonNull AppCompatImageView coinImage, @NonNull TextView diamondBalanceText,
            @NonNull AppCompatImageView diamondImage, @NonNull TextView donationsText,
            @NonNull AppCompatImageView dotImage1, @NonNull AppCompatImageView dotImage2,
            @NonNull UserInfoView nick, @NonNull TextView place,
            @NonNull AppCompatImageView removeFriendButton) {
        this.rootView = rootView;
        this.addFriendButton = addFriendButton;
        this.avatar = avatar;
        this.avatarContainer = avatarContainer;
        this.coinBalanceText = coinBalanceText;
        this.coinImage = coinImage;
        this.diamondBalanceText = diamondBalanceText;
        this.diamondImage = diamondImage;
        this.donationsText = donationsText;
        this.dotImage1 = dotImage1;
        this.dotImage2 = dotImage2;
        this.nick = nick;
        this.place = place;
        this.removeFriendButton = removeFriendButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment; the returned row is detached.
     */
    @NonNull
    public static FanListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FanListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater, because inflate with true would return
        // parent rather than the row; the code inflates detached and calls addView itself.
        View root = inflater.inflate(R.layout.fan_list_item_layout, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a view inflated elsewhere, as long as it is a ConstraintLayout containing all
     * thirteen IDs. findChildViewById searches the descendants of rootView, not rootView itself.
     */
    @NonNull
    public static FanListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that was not found. For
        // example, if only place is absent, the first eleven lookups pass and the error names
        // place.
        missingId: {
            id = R.id.add_friend_button;
            AppCompatImageView addFriendButton = ViewBindings.findChildViewById(rootView, id);
            if (addFriendButton == null) {
                break missingId;
            }

            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_container;
            ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }

            id = R.id.coin_balance_text;
            TextView coinBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (coinBalanceText == null) {
                break missingId;
            }

            id = R.id.coin_image;
            AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }

            id = R.id.diamond_balance_text;
            TextView diamondBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (diamondBalanceText == null) {
                break missingId;
            }

            id = R.id.diamond_image;
            AppCompatImageView diamondImage = ViewBindings.findChildViewById(rootView, id);
            if (diamondImage == null) {
                break missingId;
            }

            id = R.id.donations_text;
            TextView donationsText = ViewBindings.findChildViewById(rootView, id);
            if (donationsText == null) {
                break missingId;
            }

            id = R.id.dot_image1;
            AppCompatImageView dotImage1 = ViewBindings.findChildViewById(rootView, id);
            if (dotImage1 == null) {
                break missingId;
            }

            id = R.id.dot_image2;
            AppCompatImageView dotImage2 = ViewBindings.findChildViewById(rootView, id);
            if (dotImage2 == null) {
                break missingId;
            }

            id = R.id.nick;
            UserInfoView nick = ViewBindings.findChildViewById(rootView, id);
            if (nick == null) {
                break missingId;
            }

            id = R.id.place;
            TextView place = ViewBindings.findChildViewById(rootView, id);
            if (place == null) {
                break missingId;
            }

            id = R.id.remove_friend_button;
            AppCompatImageView removeFriendButton = ViewBindings.findChildViewById(rootView, id);
            if (removeFriendButton == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FanListItemLayoutBinding((ConstraintLayout) rootView, addFriendButton, avatar,
                    avatarContainer, coinBalanceText, coinImage, diamondBalanceText, diamondImage,
                    donationsText, dotImage1, dotImage2, nick, place, removeFriendButton);
        }
        // Resolves the numeric ID to its resource name for a readable message; the
        // NullPointerException reports a required view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
