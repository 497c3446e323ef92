/*
 * Binds the ten children of the stream_chat_tts_item layout to typed final fields under a
 * ConstraintLayout root. They include the avatar and moderator badge images, a user info view, a
 * message text, the diamond amount text and icons, and a sound icon. inflate builds the view tree
 * and hands its root to bind. bind checks each id in a fixed order and stops at the first one that
 * is absent, so a binding is only ever created with every field set. Code that fills a chat row
 * reads the fields directly after that.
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

/**
 * The fields are final and assigned once in the private constructor, so an instance can only come
 * from bind and never holds a null view.
 */
public final class StreamChatTtsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView avatarModeratorBadge;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final AppCompatTextView diamondAmountText;

  @NonNull
  public final AppCompatImageView diamondIcon;

  @NonNull
  public final AppCompatImageView dotIcon;

  @NonNull
  public final WrapWidthTextView message;

  @NonNull
  public final View messageBackground;

  @NonNull
  public final AppCompatImageView soundIcon;

  @NonNull
  public final UserInfoView userInfo;

  private StreamChatTtsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView avatarModeratorBadge,
      @NonNull Barrier barrierEnd, @NonNull AppCompatTextView diamondAmountText,
      @NonNull AppCompatImageView diamondIcon, @NonNull AppCompatImageView dotIcon,
      @NonNull WrapWidthTextView message, @NonNull View messageBackground,
      @NonNull AppCompatImageView soundIcon, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarModeratorBadge = avatarModeratorBadge;
    this.barrierEnd = barrierEnd;
    this.diamondAmountText = diamondAmountText;
    this.diamondIcon = diamondIcon;
    this.dotIcon = dotIcon;
    this.message = message;
    this.messageBackground = messageBackground;
    this.soundIcon = soundIcon;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatTtsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatTtsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView
    // instead, so bind always receives the item root rather than the parent. That path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.stream_chat_tts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatTtsItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Lookups run in field order, avatar first and user_info last, and each failure jumps past the
    // return to the error code below.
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
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.diamond_amount_text;
      AppCompatTextView diamondAmountText = ViewBindings.findChildViewById(rootView, id);
      if (diamondAmountText == null) {
        break missingId;
      }

      id = R.id.diamond_icon;
      AppCompatImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.dot_icon;
      AppCompatImageView dotIcon = ViewBindings.findChildViewById(rootView, id);
      if (dotIcon == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment expects, so the view declared under
      // this id must be a WrapWidthTextView or the assignment fails with a ClassCastException.
      id = R.id.message;
      WrapWidthTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_background;
      View messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.sound_icon;
      AppCompatImageView soundIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundIcon == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, matching the getRoot return type, or this
      // cast throws.
      return new StreamChatTtsItemBinding((ConstraintLayout) rootView, avatar, avatarModeratorBadge,
          barrierEnd, diamondAmountText, diamondIcon, dotIcon, message, messageBackground, soundIcon,
          userInfo);
    }
    // If every lookup up to dot_icon succeeds but message is absent, id is R.id.message here, and
    // getResourceName turns it into the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
