/*
 * Binds one subscription list row, an AvatarView, a UserInfoView and a subtitle TextView under a
 * ConstraintLayout root, to typed fields. A row comes either from inflate, which always finishes
 * in bind, or from bind on an existing view. bind requires all three children and throws
 * otherwise, so the fields are never null.
 */
package com.lannetia.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.subscriptions.R;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.AvatarView;

public final class SubscriptionItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final UserInfoView userInfo;

  @NonNull
  public final TextView userSubtitle;

  private SubscriptionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull UserInfoView userInfo,
      @NonNull TextView userSubtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.userInfo = userInfo;
    this.userSubtitle = userSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the check below adds the view only when asked, and that
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.subscription_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Children are checked in this order; for example, with avatar and user_info both absent,
      // the message names only the avatar.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_subtitle;
      TextView userSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SubscriptionItemViewBinding((ConstraintLayout) rootView, avatar, userInfo,
          userSubtitle);
    }
    // id is the one whose lookup failed, and getResourceName gives its full package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
