/*
 * Binds the single-friendship layout: a ConstraintLayout root with an add-friend icon, a nested
 * current-user header binding, a separate other-user container holding that user's info view, and
 * a photo. The inflate methods create the root and delegate to bind. bind finds the children by ID
 * in a fixed order, builds the nested header binding as soon as its container is found, and throws
 * NullPointerException naming the first missing ID.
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

public final class ViewEventFriendshipSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addFriend;

  @NonNull
  public final ViewEventUserHeaderBinding currentUserContainer;

  /**
   * Unlike the list-item binding, this container is a child found by its own ID, not the root.
   */
  @NonNull
  public final ConstraintLayout otherUserContainer;

  @NonNull
  public final UserInfoView otherUserInfo;

  @NonNull
  public final ImageView photo;

  /**
   * Only bind calls this, so every field is guaranteed non-null once an instance exists.
   */
  private ViewEventFriendshipSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addFriend,
      @NonNull ViewEventUserHeaderBinding currentUserContainer,
      @NonNull ConstraintLayout otherUserContainer, @NonNull UserInfoView otherUserInfo,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.currentUserContainer = currentUserContainer;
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
  public static ViewEventFriendshipSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventFriendshipSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_event_friendship_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventFriendshipSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as add_friend, current_user_container, other_user_container, other_user_info,
      // photo; if both other_user_info and photo are absent, only other_user_info appears in the
      // exception.
      id = R.id.add_friend;
      AppCompatImageView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.current_user_container;
      View currentUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentUserContainer == null) {
        break missingId;
      }
      // Bound immediately, so anything the nested bind throws surfaces here, before the other-user
      // views are checked.
      ViewEventUserHeaderBinding binding_currentUserContainer = ViewEventUserHeaderBinding.bind(currentUserContainer);

      id = R.id.other_user_container;
      ConstraintLayout otherUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherUserContainer == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewEventFriendshipSingleBinding((ConstraintLayout) rootView, addFriend,
          binding_currentUserContainer, otherUserContainer, otherUserInfo, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
