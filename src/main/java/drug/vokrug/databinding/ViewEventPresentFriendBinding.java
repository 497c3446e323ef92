/*
 * Wraps the friend-present event layout, holding its LinearLayout root and seven child views, each
 * looked up by id. Inflation from R.layout.view_event_present_friend always finishes in bind. bind
 * resolves the ids in a fixed order and either builds the binding or throws, naming the first id
 * that is absent. No field here refers to the root itself.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewEventPresentFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView present;

  /**
   * Typed as LocalizedTextView, so the view under present_btn must be that class or a subclass, or
   * the unchecked cast in bind throws ClassCastException.
   */
  @NonNull
  public final LocalizedTextView presentBtn;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * Private so that instances come only from bind, after all seven lookups succeeded.
   */
  private ViewEventPresentFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView info, @NonNull ImageView message, @NonNull ImageView present,
      @NonNull LocalizedTextView presentBtn, @NonNull TextView time,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.info = info;
    this.message = message;
    this.present = present;
    this.presentBtn = presentBtn;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPresentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPresentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards, so bind always receives this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_event_present_friend, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only at construction, after every lookup. So a root of
   * another type passes all lookups and then fails with ClassCastException.
   */
  @NonNull
  public static ViewEventPresentFriendBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.present;
      ImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.present_btn;
      LocalizedTextView presentBtn = ViewBindings.findChildViewById(rootView, id);
      if (presentBtn == null) {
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

      return new ViewEventPresentFriendBinding((LinearLayout) rootView, avatar, info, message,
          present, presentBtn, time, userInfo);
    }
    // Worked example: if message is absent, avatar and info are found, id holds R.id.message when
    // the block exits, and the exception names message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
