/*
 * Holds direct references to the ten child views of the photo event layout, whose root is a
 * FrameLayout. The two inflate methods create the root from the layout resource and pass it to
 * bind; bind can also be called on a root inflated elsewhere. bind looks up every child by ID in a
 * fixed order and either returns a fully populated, immutable holder or throws
 * NullPointerException naming the first ID it could not find. No binding is ever built with some
 * views missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.views.ForegroundImageView;

public final class ViewEventPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout areaUserInfo;

  @NonNull
  public final ImageView badge;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View badgePlace;

  @NonNull
  public final TextView info;

  /**
   * message and vote share a custom image type; a view with either ID that is not that type fails
   * with ClassCastException when assigned in bind.
   */
  @NonNull
  public final ForegroundImageView message;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final FrameLayout share;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  @NonNull
  public final ForegroundImageView vote;

  /**
   * Private: bind is the only caller, so the non-null guarantee of every field rests on its
   * checks.
   */
  private ViewEventPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout areaUserInfo, @NonNull ImageView badge, @NonNull View badgePlace,
      @NonNull TextView info, @NonNull ForegroundImageView message, @NonNull ImageView photo,
      @NonNull FrameLayout share, @NonNull TextView time, @NonNull UserInfoView userInfo,
      @NonNull ForegroundImageView vote) {
    this.rootView = rootView;
    this.areaUserInfo = areaUserInfo;
    this.badge = badge;
    this.badgePlace = badgePlace;
    this.info = info;
    this.message = message;
    this.photo = photo;
    this.share = share;
    this.time = time;
    this.userInfo = userInfo;
    this.vote = vote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params without
    // adding the view; adding is done below on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it still holds the missing view's
      // ID. Order runs from area_user_info to vote; if badge and time are both absent, only badge
      // is reported.
      id = R.id.area_user_info;
      LinearLayout areaUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (areaUserInfo == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge_place;
      View badgePlace = ViewBindings.findChildViewById(rootView, id);
      if (badgePlace == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.message;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment
      // and a mismatched view throws ClassCastException rather than returning null.
      ForegroundImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.share;
      FrameLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.vote;
      ForegroundImageView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewEventPhotoBinding((FrameLayout) rootView, areaUserInfo, badge, badgePlace,
          info, message, photo, share, time, userInfo, vote);
    }
    // Converts the recorded ID to its resource name for the message; for example, a missing vote
    // view yields a message ending in the name of R.id.vote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
