/*
 * Wraps an inflated stream_chat_vip_joined_upgraded_item layout so callers use typed fields
 * instead of findViewById. inflate creates the view tree and hands it to bind. bind looks up the
 * four children by id and fails with a NullPointerException that names the first one missing. An
 * instance holds the root and all four children.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;
import drug.vokrug.video.R;

/**
 * Typed view holder for stream_chat_vip_joined_upgraded_item; its four children are required.
 */
public final class StreamChatVipJoinedUpgradedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView avatarModeratorBadge;

  @NonNull
  public final WrapWidthTextView message;

  @NonNull
  public final UserInfoView userInfo;

  private StreamChatVipJoinedUpgradedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView avatarModeratorBadge,
      @NonNull WrapWidthTextView message,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarModeratorBadge = avatarModeratorBadge;
    this.message = message;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatVipJoinedUpgradedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatVipJoinedUpgradedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand afterwards, so bind receives the layout's own
    // root; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.stream_chat_vip_joined_upgraded_item, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatVipJoinedUpgradedItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the error code below it, while finding all
    // four children returns from inside the block.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_moderator_badge;
      AppCompatImageView avatarModeratorBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarModeratorBadge == null) {
        break missingId;
      }

      id = R.id.message;
      WrapWidthTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new StreamChatVipJoinedUpgradedItemBinding((ConstraintLayout) rootView, avatar,
          avatarModeratorBadge, message, userInfo);
    }
    // getResourceName gives the full name of the last looked-up id, including package and type, so
    // the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
