/*
 * Binds the event user header layout: inflate builds R.layout.view_event_user_header, and bind
 * resolves seven child views by id in a fixed order before building the object.
 * currentUserContainer needs no lookup because it is the root ConstraintLayout itself, so it and
 * getRoot return the same instance. Any absent child stops binding with a NullPointerException
 * that names the first missing id.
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
import drug.vokrug.R.id;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewEventUserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView contextMenu;

  /**
   * This is the same object as rootView, so changes made through either field affect the one root
   * view.
   */
  @NonNull
  public final ConstraintLayout currentUserContainer;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final LocalizedTextView info;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  private ViewEventUserHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView contextMenu, @NonNull ConstraintLayout currentUserContainer,
      @NonNull ImageView dot, @NonNull LocalizedTextView info,
      @NonNull ConstraintLayout infoContainer, @NonNull TextView time,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contextMenu = contextMenu;
    this.currentUserContainer = currentUserContainer;
    this.dot = dot;
    this.info = info;
    this.infoContainer = infoContainer;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the header root and not parent.
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.view_event_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventUserHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block with id left at that lookup's id. For
    // example, if avatar is found but context_menu is not, the message names context_menu.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.context_menu;
      ImageView contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child exists. No id is assigned
      // because nothing is looked up.
      ConstraintLayout currentUserContainer = (ConstraintLayout) rootView;

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.info;
      // findChildViewById returns a generic type, so the cast to LocalizedTextView happens at this
      // assignment. A view of another class under id info fails with ClassCastException, not with
      // the missing-view error.
      LocalizedTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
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

      return new ViewEventUserHeaderBinding((ConstraintLayout) rootView, avatar, contextMenu,
          currentUserContainer, dot, info, infoContainer, time, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
