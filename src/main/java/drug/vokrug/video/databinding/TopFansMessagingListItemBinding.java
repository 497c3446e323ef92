/*
 * Binds the top_fans_messaging_list_item layout, whose root is a ConstraintLayout. It gives typed
 * access to eight child views: coin and diamond amounts with their icons, a dot image, a selection
 * checkbox, an avatar and a user-info view. inflate builds the view tree and passes it to bind.
 * bind looks up each id in a fixed order and throws on the first missing one; otherwise it returns
 * a holder with every field set.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.AvatarView;
import drug.vokrug.video.R;

public final class TopFansMessagingListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView coinsAmount;
    @NonNull
    public final AppCompatImageView coinsIcon;
    @NonNull
    public final AppCompatImageView diamondIcon;
    @NonNull
    public final AppCompatTextView diamondsAmount;
    @NonNull
    public final AppCompatImageView dotImage;
    @NonNull
    public final CheckBox selectionCheckbox;
    @NonNull
    public final AvatarView userAva;
    @NonNull
    public final UserInfoView userInfo;

    /**
     * Takes the root plus the eight children in the same order that bind finds them; bind is the
     * only caller.
     */
    private TopFansMessagingListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView coinsAmount, @NonNull AppCompatImageView coinsIcon,
            @NonNull AppCompatImageView diamondIcon, @NonNull AppCompatTextView diamondsAmount,
            @NonNull AppCompatImageView dotImage, @NonNull CheckBox selectionCheckbox,
            @NonNull AvatarView userAva, @NonNull UserInfoView userInfo) {
        this.rootView = rootView;
        this.coinsAmount = coinsAmount;
        this.coinsIcon = coinsIcon;
        this.diamondIcon = diamondIcon;
        this.diamondsAmount = diamondsAmount;
        this.dotImage = dotImage;
        this.selectionCheckbox = selectionCheckbox;
        this.userAva = userAva;
        this.userInfo = userInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopFansMessagingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the item root gets no parent layout
        // params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopFansMessagingListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated item root, not parent, comes back for bind. The
        // optional addView afterwards is the only attaching step, and it needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.top_fans_messaging_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopFansMessagingListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step stores its id before the lookup. For example, if coins_amount, coins_icon
            // and diamond_icon resolve but diamonds_amount does not, the break leaves id as
            // R.id.diamonds_amount and the remaining four views are skipped.
            id = R.id.coins_amount;
            AppCompatTextView coinsAmount = ViewBindings.findChildViewById(rootView, id);
            if (coinsAmount == null) {
                break missingId;
            }

            id = R.id.coins_icon;
            AppCompatImageView coinsIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinsIcon == null) {
                break missingId;
            }

            id = R.id.diamond_icon;
            AppCompatImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
            if (diamondIcon == null) {
                break missingId;
            }

            id = R.id.diamonds_amount;
            AppCompatTextView diamondsAmount = ViewBindings.findChildViewById(rootView, id);
            if (diamondsAmount == null) {
                break missingId;
            }

            // The search covers only views under this rootView, so a dot_image id used in another
            // layout does not interfere with this lookup.
            id = R.id.dot_image;
            AppCompatImageView dotImage = ViewBindings.findChildViewById(rootView, id);
            if (dotImage == null) {
                break missingId;
            }

            id = R.id.selection_checkbox;
            CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (selectionCheckbox == null) {
                break missingId;
            }

            id = R.id.user_ava;
            AvatarView userAva = ViewBindings.findChildViewById(rootView, id);
            if (userAva == null) {
                break missingId;
            }

            id = R.id.user_info;
            UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            // All eight references are non-null at this point; the cast demands a ConstraintLayout
            // root, matching getRoot.
            return new TopFansMessagingListItemBinding((ConstraintLayout) rootView, coinsAmount,
                    coinsIcon, diamondIcon, diamondsAmount, dotImage, selectionCheckbox, userAva,
                    userInfo);
        }
        // getResourceName gives the package-qualified name, such as package:id/diamonds_amount,
        // which is joined onto the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
