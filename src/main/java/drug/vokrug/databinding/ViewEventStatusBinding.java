/*
 * Wraps the status event layout, whose LinearLayout root is exposed both through getRoot and as
 * layoutRoot, alongside ten child views found by id. Two of those, referer and userInfo, are both
 * UserInfoView but sit under different ids. Inflation from R.layout.view_event_status always
 * passes through bind. bind resolves the ids in a fixed order, takes layoutRoot from the root
 * partway through, and either builds the binding or throws, naming the first missing id.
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
import drug.vokrug.uikit.hacks.DgvgLikeWithoutCounter;

public final class ViewEventStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaActions;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView info;

  /**
   * Same instance as rootView, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final DgvgLikeWithoutCounter like;

  @NonNull
  public final TextView likeCount;

  /**
   * Typed as UserInfoView, so the view under referer must be that class or a subclass, or bind's
   * unchecked cast throws ClassCastException.
   */
  @NonNull
  public final UserInfoView referer;

  @NonNull
  public final ImageView repost;

  @NonNull
  public final LinearLayout repostSpan;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * Private so that instances come only from bind, after every lookup returned a non-null view.
   */
  private ViewEventStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout areaActions,
      @NonNull ImageView avatar, @NonNull TextView info, @NonNull LinearLayout layoutRoot,
      @NonNull DgvgLikeWithoutCounter like, @NonNull TextView likeCount,
      @NonNull UserInfoView referer, @NonNull ImageView repost, @NonNull LinearLayout repostSpan,
      @NonNull TextView time, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.areaActions = areaActions;
    this.avatar = avatar;
    this.info = info;
    this.layoutRoot = layoutRoot;
    this.like = like;
    this.likeCount = likeCount;
    this.referer = referer;
    this.repost = repost;
    this.repostSpan = repostSpan;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, because inflating with attach true would return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.view_event_status, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; bind searches only below it for each
   * id.
   */
  @NonNull
  public static ViewEventStatusBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.area_actions;
      LinearLayout areaActions = ViewBindings.findChildViewById(rootView, id);
      if (areaActions == null) {
        break missingId;
      }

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

      // The cast sits between lookups. A root that is not a LinearLayout gets past area_actions,
      // avatar and info, then throws ClassCastException here, before like is searched.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.like;
      DgvgLikeWithoutCounter like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.referer;
      UserInfoView referer = ViewBindings.findChildViewById(rootView, id);
      if (referer == null) {
        break missingId;
      }

      id = R.id.repost;
      ImageView repost = ViewBindings.findChildViewById(rootView, id);
      if (repost == null) {
        break missingId;
      }

      id = R.id.repost_span;
      // Worked example: if repost_span is absent, the seven lookups before it succeed, id holds
      // R.id.repost_span, and the exception names that id.
      LinearLayout repostSpan = ViewBindings.findChildViewById(rootView, id);
      if (repostSpan == null) {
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

      // All ten lookups succeeded, and the same cast already succeeded for layoutRoot, so this
      // cast cannot fail.
      return new ViewEventStatusBinding((LinearLayout) rootView, areaActions, avatar, info,
          layoutRoot, like, likeCount, referer, repost, repostSpan, time, userInfo);
    }
    // Runs only after a break; getResourceName turns the id into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
