/*
 * Wraps the inflated event-post layout, whose root is a LinearLayout, and holds typed references
 * to seventeen public views so callers reach them without repeated lookups. Both inflate overloads
 * build the tree from R.layout.view_event_post and pass it to bind. bind looks up sixteen ids in a
 * fixed order and takes the seventeenth view from the root itself. It then either constructs the
 * binding or throws, naming the first id it could not find. Every reference is final and resolved
 * once at construction, so the binding holds no other state.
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
import drug.vokrug.uikit.hacks.DgvgLikeWithoutCounter;

public final class ViewEventPostBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object into layoutRoot as
   * well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addFriend;

  @NonNull
  public final LinearLayout areaActions;

  @NonNull
  public final FrameLayout areaContent;

  @NonNull
  public final FrameLayout areaMenu;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final AppCompatTextView commentCount;

  @NonNull
  public final LinearLayout enableComments;

  @NonNull
  public final AppCompatTextView enableCommentsText;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same instance
   * as rootView.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final DgvgLikeWithoutCounter like;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final AppCompatImageView privacyIcon;

  @NonNull
  public final AppCompatImageView repost;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * Private so that instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private ViewEventPostBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView addFriend,
      @NonNull LinearLayout areaActions, @NonNull FrameLayout areaContent,
      @NonNull FrameLayout areaMenu, @NonNull AppCompatImageView avatar,
      @NonNull LinearLayout comment, @NonNull AppCompatTextView commentCount,
      @NonNull LinearLayout enableComments, @NonNull AppCompatTextView enableCommentsText,
      @NonNull LinearLayout layoutRoot, @NonNull DgvgLikeWithoutCounter like,
      @NonNull AppCompatTextView likeCount, @NonNull AppCompatImageView privacyIcon,
      @NonNull AppCompatImageView repost, @NonNull AppCompatTextView textContent,
      @NonNull AppCompatTextView time, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.areaActions = areaActions;
    this.areaContent = areaContent;
    this.areaMenu = areaMenu;
    this.avatar = avatar;
    this.comment = comment;
    this.commentCount = commentCount;
    this.enableComments = enableComments;
    this.enableCommentsText = enableCommentsText;
    this.layoutRoot = layoutRoot;
    this.like = like;
    this.likeCount = likeCount;
    this.privacyIcon = privacyIcon;
    this.repost = repost;
    this.textContent = textContent;
    this.time = time;
    this.userInfo = userInfo;
  }

  /**
   * Returns the view that inflate created or that was given to bind; when inflate ran with
   * attachToParent false, the caller must add this view to a parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent-specific layout params; the
    // caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it. Attaching is left
    // to addView below, because inflating with attach true would return the parent rather than
    // this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.view_event_post, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; otherwise the cast taken for layoutRoot
   * throws ClassCastException.
   */
  @NonNull
  public static ViewEventPostBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    // Worked example: if comment_count is absent, the first six lookups (add_friend through
    // comment) succeed, id is then set to R.id.comment_count, the null check breaks out, and the
    // exception names comment_count.
    missingId: {
      id = R.id.add_friend;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its result is cast to the variable's type without a check, so a view of another class
      // under this id throws ClassCastException here.
      AppCompatImageView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.area_actions;
      LinearLayout areaActions = ViewBindings.findChildViewById(rootView, id);
      if (areaActions == null) {
        break missingId;
      }

      id = R.id.area_content;
      FrameLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.area_menu;
      FrameLayout areaMenu = ViewBindings.findChildViewById(rootView, id);
      if (areaMenu == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_count;
      AppCompatTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.enable_comments;
      LinearLayout enableComments = ViewBindings.findChildViewById(rootView, id);
      if (enableComments == null) {
        break missingId;
      }

      id = R.id.enable_comments_text;
      AppCompatTextView enableCommentsText = ViewBindings.findChildViewById(rootView, id);
      if (enableCommentsText == null) {
        break missingId;
      }

      // Taken from rootView rather than by lookup, because findChildViewById only searches below
      // the root; no null check is needed.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.like;
      DgvgLikeWithoutCounter like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      AppCompatTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.privacy_icon;
      AppCompatImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.repost;
      AppCompatImageView repost = ViewBindings.findChildViewById(rootView, id);
      if (repost == null) {
        break missingId;
      }

      id = R.id.text_content;
      AppCompatTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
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

      // Reached only when all sixteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ViewEventPostBinding((LinearLayout) rootView, addFriend, areaActions, areaContent,
          areaMenu, avatar, comment, commentCount, enableComments, enableCommentsText, layoutRoot,
          like, likeCount, privacyIcon, repost, textContent, time, userInfo);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
