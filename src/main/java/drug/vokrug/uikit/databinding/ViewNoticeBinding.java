/*
 * Binds the notice item layout, which shows an avatar, user info, the text or sticker content, a
 * reply button and an embedded replied-notice block. The replied-notice block is exposed as its
 * own ViewRepliedNoticeBinding rather than as a plain view. inflate loads R.layout.view_notice and
 * passes the root to bind. bind checks each child in turn and throws with the first missing id's
 * resource name. layoutRoot and the value of getRoot are the same ConstraintLayout.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.AvatarView;

public final class ViewNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views and shows no content of its own. bind
   * still requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView contentSticker;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView iconMore;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final FrameLayout repliedNoticeLayout;

  /**
   * Holds a binding object for the included replied-notice view, not the view itself.
   */
  @NonNull
  public final ViewRepliedNoticeBinding repliedNoticeView;

  @NonNull
  public final ConstraintLayout replyButton;

  @NonNull
  public final AppCompatTextView replyButtonLabel;

  @NonNull
  public final AppCompatImageView replyIcon;

  @NonNull
  public final UserInfoView userInfo;

  @NonNull
  public final AvatarView userPic;

  private ViewNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView contentSticker, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatImageView iconMore, @NonNull ConstraintLayout layoutRoot,
      @NonNull FrameLayout repliedNoticeLayout, @NonNull ViewRepliedNoticeBinding repliedNoticeView,
      @NonNull ConstraintLayout replyButton, @NonNull AppCompatTextView replyButtonLabel,
      @NonNull AppCompatImageView replyIcon, @NonNull UserInfoView userInfo,
      @NonNull AvatarView userPic) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentSticker = contentSticker;
    this.contentText = contentText;
    this.iconMore = iconMore;
    this.layoutRoot = layoutRoot;
    this.repliedNoticeLayout = repliedNoticeLayout;
    this.repliedNoticeView = repliedNoticeView;
    this.replyButton = replyButton;
    this.replyButtonLabel = replyButtonLabel;
    this.replyIcon = replyIcon;
    this.userInfo = userInfo;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. The view joins the parent through
    // addView only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content_sticker;
      AppCompatImageView contentSticker = ViewBindings.findChildViewById(rootView, id);
      if (contentSticker == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.icon_more;
      AppCompatImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      // Taken from the root directly, since findChildViewById does not match the root itself. If
      // the root is not a ConstraintLayout, the cast throws ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.replied_notice_layout;
      FrameLayout repliedNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (repliedNoticeLayout == null) {
        break missingId;
      }

      // Only the presence of the included view is checked here. Checks on its children are left to
      // ViewRepliedNoticeBinding.bind.
      id = R.id.replied_notice_view;
      View repliedNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (repliedNoticeView == null) {
        break missingId;
      }
      // Runs before reply_button is looked up. Any failure raised inside this nested bind leaves
      // this method before its own missing-id message is built.
      ViewRepliedNoticeBinding binding_repliedNoticeView = ViewRepliedNoticeBinding.bind(repliedNoticeView);

      id = R.id.reply_button;
      ConstraintLayout replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.reply_button_label;
      AppCompatTextView replyButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (replyButtonLabel == null) {
        break missingId;
      }

      id = R.id.reply_icon;
      AppCompatImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_pic;
      AvatarView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      return new ViewNoticeBinding((ConstraintLayout) rootView, barrier, contentSticker, contentText,
          iconMore, layoutRoot, repliedNoticeLayout, binding_repliedNoticeView, replyButton,
          replyButtonLabel, replyIcon, userInfo, userPic);
    }
    // Example: if every view up to the replied-notice block is found but reply_button is absent,
    // id holds R.id.reply_button, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
