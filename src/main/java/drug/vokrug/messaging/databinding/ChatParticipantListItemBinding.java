/*
 * Holds typed references to the views of a participant list item whose root is a ConstraintLayout:
 * an AppCompatImageView, an ImageView, a TextView, a UserInfoView, and the root a second time as
 * itemBody. inflate builds the tree and hands it to bind, which finds the four children by id and
 * throws when any is absent, so every field of a built instance is set.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.UserInfoView;

public final class ChatParticipantListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addFriend;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView infoText;

  /**
   * Same reference as rootView; bind does not look it up.
   */
  @NonNull
  public final ConstraintLayout itemBody;

  @NonNull
  public final UserInfoView userInfo;

  private ChatParticipantListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addFriend, @NonNull ImageView avatar,
      @NonNull TextView infoText, @NonNull ConstraintLayout itemBody,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.avatar = avatar;
    this.infoText = infoText;
    this.itemBody = itemBody;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatParticipantListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatParticipantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is set, so parent only shapes the root's
    // LayoutParams and bind gets the item root rather than parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_participant_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatParticipantListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_friend;
      AppCompatImageView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // itemBody is the root itself, cast rather than searched, since findChildViewById only looks
      // at descendants. This step cannot fail and leaves id unchanged.
      ConstraintLayout itemBody = (ConstraintLayout) rootView;

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new ChatParticipantListItemBinding((ConstraintLayout) rootView, addFriend, avatar,
          infoText, itemBody, userInfo);
    }
    // Example: if user_info is absent, id was last set to R.id.user_info, because the itemBody
    // step did not touch it, so the message names user_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
