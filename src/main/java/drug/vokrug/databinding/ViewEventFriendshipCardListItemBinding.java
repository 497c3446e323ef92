/*
 * Binds a friendship card list item whose root is a ConstraintLayout. It holds an action
 * container, which is itself a ConstraintLayout, a separate action text view, an avatar image and
 * a UserInfoView. inflate creates the tree and delegates to bind. bind looks up the four children
 * in order and builds the binding only if all of them exist, so callers can use every field
 * without null checks.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;

public final class ViewEventFriendshipCardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAction;

  @NonNull
  public final TextView btnActionText;

  @NonNull
  public final ImageView friendAva;

  @NonNull
  public final UserInfoView friendInfo;

  private ViewEventFriendshipCardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAction, @NonNull TextView btnActionText,
      @NonNull ImageView friendAva, @NonNull UserInfoView friendInfo) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnActionText = btnActionText;
    this.friendAva = friendAva;
    this.friendInfo = friendInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventFriendshipCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventFriendshipCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item view rather than parent. The item
    // is then added only when attachToParent is true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_event_friendship_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventFriendshipCardListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_action;
      // findChildViewById searches below the root, not only its direct children. So
      // btn_action_text is found even if it sits inside the btn_action container.
      ConstraintLayout btnAction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_action_text;
      TextView btnActionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnActionText == null) {
        break missingId;
      }

      id = R.id.friend_ava;
      ImageView friendAva = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (friendAva == null) {
        break missingId;
      }

      id = R.id.friend_info;
      UserInfoView friendInfo = (UserInfoView) ViewBindings.findChildViewById(rootView, id);
      if (friendInfo == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root class throws a
      // ClassCastException here after all children were found.
      return new ViewEventFriendshipCardListItemBinding((ConstraintLayout) rootView, btnAction,
          btnActionText, friendAva, friendInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
