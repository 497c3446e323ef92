/*
 * Binds a friendship event card whose root is a FrameLayout and which holds twelve required
 * children. These include two containers, two ForegroundImageView buttons, several images and text
 * views, a plain View placeholder and a UserInfoView. inflate builds the view tree from the layout
 * and passes it to bind. bind resolves the children one after another in the order the fields are
 * declared, keeping the id of the current lookup in a local. It then either constructs the binding
 * with every child or throws, naming the first missing one. All fields are final and public, so
 * callers read them directly.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.views.ForegroundImageView;

public final class ViewEventFriendshipImageryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ForegroundImageView addFriend;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  /**
   * Typed as plain View, so any view class declared under badge_place is accepted. Callers get
   * only View methods on it.
   */
  @NonNull
  public final View badgePlace;

  @NonNull
  public final RelativeLayout caption;

  @NonNull
  public final TextView friendNick;

  @NonNull
  public final TextView info;

  @NonNull
  public final ForegroundImageView message;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  private ViewEventFriendshipImageryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actions, @NonNull ForegroundImageView addFriend,
      @NonNull ImageView avatar, @NonNull ImageView badge, @NonNull View badgePlace,
      @NonNull RelativeLayout caption, @NonNull TextView friendNick, @NonNull TextView info,
      @NonNull ForegroundImageView message, @NonNull ImageView photo, @NonNull TextView time,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.actions = actions;
    this.addFriend = addFriend;
    this.avatar = avatar;
    this.badge = badge;
    this.badgePlace = badgePlace;
    this.caption = caption;
    this.friendNick = friendNick;
    this.info = info;
    this.message = message;
    this.photo = photo;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventFriendshipImageryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventFriendshipImageryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the card view itself. parent
    // still provides layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_event_friendship_imagery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventFriendshipImageryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actions;
      LinearLayout actions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.add_friend;
      // A non-null view under add_friend that is not a ForegroundImageView throws a
      // ClassCastException rather than the missing-view error. The same holds for message below.
      ForegroundImageView addFriend = (ForegroundImageView) ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge_place;
      // There is no cast here, so this lookup can fail only by returning null.
      View badgePlace = ViewBindings.findChildViewById(rootView, id);
      if (badgePlace == null) {
        break missingId;
      }

      id = R.id.caption;
      RelativeLayout caption = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.friend_nick;
      TextView friendNick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendNick == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.message;
      ForegroundImageView message = (ForegroundImageView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = (UserInfoView) ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. friendNick, info and time are all
      // TextViews, so swapping two of them would still compile and bind the wrong views.
      return new ViewEventFriendshipImageryBinding((FrameLayout) rootView, actions, addFriend,
          avatar, badge, badgePlace, caption, friendNick, info, message, photo, time, userInfo);
    }
    // Example: if only photo is absent, the lookups from actions through message succeed, then id
    // becomes R.id.photo and the break lands here. The message ends with id/photo, and time and
    // user_info are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
