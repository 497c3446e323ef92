/*
 * Wraps the friendship list-item layout, whose root is a ConstraintLayout, and holds direct
 * references to its add-friend icon, user info view and photo. Either inflate method creates the
 * root and hands it to bind, or a caller passes an already inflated root to bind directly. bind
 * resolves each child by ID and builds the immutable holder, throwing if any required ID is
 * absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;

public final class ViewEventFriendshipListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addFriend;

  @NonNull
  public final ConstraintLayout otherUserContainer;

  @NonNull
  public final UserInfoView otherUserInfo;

  @NonNull
  public final ImageView photo;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null because
   * bind returns only after all lookups succeed.
   */
  private ViewEventFriendshipListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addFriend, @NonNull ConstraintLayout otherUserContainer,
      @NonNull UserInfoView otherUserInfo, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.otherUserContainer = otherUserContainer;
    this.otherUserInfo = otherUserInfo;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventFriendshipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventFriendshipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params; attaching is done
    // below and only on request. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_event_friendship_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventFriendshipListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // missing; with several absent, only the first in this order is reported.
      id = R.id.add_friend;
      AppCompatImageView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      // Taken from the root itself, so no lookup or missing check applies; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout otherUserContainer = (ConstraintLayout) rootView;

      id = R.id.other_user_info;
      UserInfoView otherUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherUserInfo == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ViewEventFriendshipListItemBinding((ConstraintLayout) rootView, addFriend,
          otherUserContainer, otherUserInfo, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
