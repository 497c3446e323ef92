/*
 * Holds direct references to the five required children of one friends_list_item_view layout.
 * Inflating passes the root to bind, which resolves the children in a fixed order, casts the root
 * to ConstraintLayout and calls the private constructor, so any instance has all fields non-null.
 * The first child that cannot be found aborts bind with an exception naming its id.
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.friends.R;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.AvatarView;

public final class FriendsListItemViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view that was inflated or handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AppCompatImageView btnSendMessage;

  @NonNull
  public final TextView nameOrStatus;

  @NonNull
  public final ConstraintLayout nickNameContainer;

  @NonNull
  public final UserInfoView userInfo;

  private FriendsListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull AppCompatImageView btnSendMessage,
      @NonNull TextView nameOrStatus, @NonNull ConstraintLayout nickNameContainer,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnSendMessage = btnSendMessage;
    this.nameOrStatus = nameOrStatus;
    this.nickNameContainer = nickNameContainer;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the later parent.addView call is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps root as the layout's own root view, which is
    // the view bind must search; parent is still handed to the inflater.
    View root = inflater.inflate(R.layout.friends_list_item_view, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsListItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the last one tried so a missing view can be named.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      AppCompatImageView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.name_or_status;
      TextView nameOrStatus = ViewBindings.findChildViewById(rootView, id);
      if (nameOrStatus == null) {
        break missingId;
      }

      id = R.id.nick_name_container;
      ConstraintLayout nickNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nickNameContainer == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after all five
      // lookups have already passed.
      return new FriendsListItemViewBinding((ConstraintLayout) rootView, avatar, btnSendMessage,
          nameOrStatus, nickNameContainer, userInfo);
    }
    // Example: with avatar and btn_send_message present but name_or_status absent, id is
    // R.id.name_or_status here and its resource name ends the message; nick_name_container and
    // user_info are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
