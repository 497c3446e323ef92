/*
 * Holds direct references to the nine child views of the photo-upload event layout, whose root is
 * a LinearLayout, including several custom widget types. The inflate methods create the root and
 * pass it to bind; bind can also take a root inflated elsewhere. bind resolves every child by ID
 * in a fixed order and returns an immutable holder only when all are found, otherwise it throws
 * NullPointerException naming the first missing ID. Callers therefore never see a partially filled
 * binding.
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
import drug.vokrug.uikit.hacks.DgvgLikeWithoutCounter;
import drug.vokrug.uikit.hacks.SquareImageView;
import drug.vokrug.uikit.widget.progressbar.CircleProgress;

public final class ViewEventPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCancel;

  @NonNull
  public final FrameLayout areaContent;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared with a custom type, so the view carrying this ID must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquareImageView image;

  @NonNull
  public final DgvgLikeWithoutCounter like;

  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * Private, so instances come only from bind and every field is non-null.
   */
  private ViewEventPhotoUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCancel, @NonNull FrameLayout areaContent, @NonNull ImageView avatar,
      @NonNull SquareImageView image, @NonNull DgvgLikeWithoutCounter like,
      @NonNull CircleProgress progress, @NonNull TextView textContent, @NonNull TextView time,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.areaContent = areaContent;
    this.avatar = avatar;
    this.image = image;
    this.like = like;
    this.progress = progress;
    this.textContent = textContent;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it next.
    View root = inflater.inflate(R.layout.view_event_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the missing view's ID. Order
      // runs action_cancel, area_content, avatar, image, like, progress, text_content, time,
      // user_info; with avatar and time both absent, only avatar is reported.
      id = R.id.action_cancel;
      ImageView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.area_content;
      FrameLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.like;
      // The generic lookup casts at this assignment, so a view with this ID of another class
      // throws ClassCastException instead of breaking out.
      DgvgLikeWithoutCounter like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewEventPhotoUploadBinding((LinearLayout) rootView, actionCancel, areaContent,
          avatar, image, like, progress, textContent, time, userInfo);
    }
    // The ID left by the last lookup is turned into its resource name for the message, for example
    // the name of R.id.user_info when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
