/*
 * Ties the view_replied_notice layout, a ConstraintLayout root, to four typed child views: an
 * avatar, a message text view, a user-info view and a sticker image. inflate builds the tree and
 * passes its root to bind. bind looks up each child by ID in order, stops at the first one
 * missing, and throws with that ID's resource name. When all four are present, bind stores them
 * with the root in final fields for callers to fill in.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.AvatarView;
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;

public final class ViewRepliedNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * AvatarView, WrapWidthTextView and UserInfoView are this module's own widgets. The binding
     * only requires that the views found under these IDs are of those exact types or subclasses.
     */
    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final WrapWidthTextView message;

    @NonNull
    public final UserInfoView replyUserInfo;

    @NonNull
    public final ImageView sticker;

    private ViewRepliedNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView avatar, @NonNull WrapWidthTextView message,
            @NonNull UserInfoView replyUserInfo, @NonNull ImageView sticker) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.message = message;
        this.replyUserInfo = replyUserInfo;
        this.sticker = sticker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewRepliedNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRepliedNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here. Attaching is done separately, so
        // bind receives the layout root, and attachToParent true needs a non-null parent.
        final View root = inflater.inflate(R.layout.view_replied_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRepliedNoticeBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in the order avatar, message, reply_user_info, sticker, each
        // recording its ID first. For example, if message and sticker are both missing, avatar is
        // found, the lookup breaks at message, and sticker is never searched.
        missingId: {
            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.message;
            WrapWidthTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.reply_user_info;
            UserInfoView replyUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (replyUserInfo == null) {
                break missingId;
            }
            id = R.id.sticker;
            // sticker is declared as a plain ImageView, so any ImageView subclass under this ID
            // passes the implied cast.
            ImageView sticker = ViewBindings.findChildViewById(rootView, id);
            if (sticker == null) {
                break missingId;
            }
            // Casting the root is the last step, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all four children were found.
            return new ViewRepliedNoticeBinding((ConstraintLayout) rootView, avatar, message, replyUserInfo, sticker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
