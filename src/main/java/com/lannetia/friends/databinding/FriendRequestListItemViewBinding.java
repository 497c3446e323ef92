/*
 * Holds direct references to the child views of one friend_request_list_item_view layout, so
 * callers do not repeat id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each required child by id, casts the root to ConstraintLayout and builds the
 * holder through the private constructor. Since bind is the only caller of that constructor, every
 * public field is non-null on any instance; a missing child stops construction with an exception
 * that names its id.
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

import com.google.android.material.button.MaterialButton;
import com.lannetia.friends.R;

import drug.vokrug.uikit.UserInfoView;

public final class FriendRequestListItemViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind passes the same cast root here and to itemCell,
   * so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnHide;

  @NonNull
  public final AppCompatImageView dotMenu;

  @NonNull
  public final TextView geoTextInfo;

  /**
   * Not found by id: bind stores the root view itself in this field.
   */
  @NonNull
  public final ConstraintLayout itemCell;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final UserInfoView userInfoView;

  private FriendRequestListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnHide, @NonNull AppCompatImageView dotMenu,
      @NonNull TextView geoTextInfo, @NonNull ConstraintLayout itemCell,
      @NonNull ConstraintLayout userInfoContainer, @NonNull UserInfoView userInfoView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAdd = btnAdd;
    this.btnHide = btnHide;
    this.dotMenu = dotMenu;
    this.geoTextInfo = geoTextInfo;
    this.itemCell = itemCell;
    this.userInfoContainer = userInfoContainer;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendRequestListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendRequestListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so inflate returns the layout's
    // own root rather than parent; attaching is done by hand below, which keeps bind working on
    // the right view.
    View root = inflater.inflate(R.layout.friend_request_list_item_view, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendRequestListItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the last one tried so a missing view can be named.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      MaterialButton btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.dot_menu;
      AppCompatImageView dotMenu = ViewBindings.findChildViewById(rootView, id);
      if (dotMenu == null) {
        break missingId;
      }

      id = R.id.geo_text_info;
      TextView geoTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (geoTextInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // runs before user_info_container is looked up, so that lookup is never reached in that
      // case.
      ConstraintLayout itemCell = (ConstraintLayout) rootView;

      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      UserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view, so no @NonNull field gets null.
      return new FriendRequestListItemViewBinding((ConstraintLayout) rootView, avatar, btnAdd,
          btnHide, dotMenu, geoTextInfo, itemCell, userInfoContainer, userInfoView);
    }
    // Example: if avatar is found but btn_add is not, the block breaks with id still set to
    // R.id.btn_add, so the exception names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
