/*
 * Holds typed references to the views of an extended stream chat item: an avatar with a moderator
 * badge, user info, message text over a background view, a time label and a Barrier. bind looks up
 * all seven under the given root in declared order and throws on the first one missing, so every
 * public field of a returned instance is non-null. inflate creates the layout and returns what
 * bind produces, adding the root to a parent only when asked.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;
import drug.vokrug.video.R;

public final class StreamChatExtendedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView avatarModeratorBadge;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final WrapWidthTextView message;

  @NonNull
  public final View messageBackground;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final UserInfoView userInfo;

  private StreamChatExtendedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView avatarModeratorBadge,
      @NonNull Barrier barrierEnd, @NonNull WrapWidthTextView message,
      @NonNull View messageBackground, @NonNull AppCompatTextView time,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarModeratorBadge = avatarModeratorBadge;
    this.barrierEnd = barrierEnd;
    this.message = message;
    this.messageBackground = messageBackground;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatExtendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatExtendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater never attaches. The addView below does it
    // instead, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_chat_extended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatExtendedItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break leaves it naming the failed view. For
    // example, if both avatar and message are absent, only avatar is reported, because checking
    // stops at the first break.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_moderator_badge;
      AppCompatImageView avatarModeratorBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarModeratorBadge == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      // The Barrier is required like the visible views, so a layout without barrier_end makes bind
      // throw.
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.message;
      WrapWidthTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_background;
      // messageBackground is typed as a plain View, so a view of any type carrying
      // message_background satisfies this lookup.
      View messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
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

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new StreamChatExtendedItemBinding((ConstraintLayout) rootView, avatar,
          avatarModeratorBadge, barrierEnd, message, messageBackground, time, userInfo);
    }
    // The resource name turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
