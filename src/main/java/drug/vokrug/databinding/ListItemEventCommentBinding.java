/*
 * Binds list_item_event_comment: a LinearLayout root with a menu FrameLayout, an avatar image,
 * text and time AppCompatTextViews and a UserInfoView. inflate creates the tree and calls bind,
 * which resolves the five children in order and throws an exception naming the first one absent.
 * The holder keeps final references, so later access needs no further lookups.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;

public final class ListItemEventCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout areaMenu;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final UserInfoView userInfo;

  private ListItemEventCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout areaMenu, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView time,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.areaMenu = areaMenu;
    this.avatar = avatar;
    this.text = text;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The separate addView below does the attaching, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_event_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventCommentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor and lands on the exception code with
    // id holding the failed lookup. For example, id is R.id.area_menu if the menu frame is absent.
    missingId: {
      id = R.id.area_menu;
      FrameLayout areaMenu = ViewBindings.findChildViewById(rootView, id);
      if (areaMenu == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when nothing matches.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root must be a LinearLayout for the cast to
      // pass.
      return new ListItemEventCommentBinding((LinearLayout) rootView, areaMenu, avatar, text, time,
          userInfo);
    }
    // getResourceName converts the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
