/*
 * Binds one row of a chat list: a ConstraintLayout root with avatar, text, icon and chip views,
 * plus two included sub-layouts. inflate creates the row and hands it to bind. bind checks the ids
 * in field order and stops at the first missing one with a NullPointerException carrying its
 * resource name. Each included layout is found as a plain view and wrapped in its own binding
 * class, so its inner views are reached through chatNotificationLayout or titleFrame.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.databinding.ChatNotificationBinding;
import drug.vokrug.uikit.databinding.ChatTitleBinding;
import drug.vokrug.uikit.widget.AvatarView;

public final class MaterialListItemChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarImage;

  /**
   * Wraps the included notification layout, so code reaches its inner views through this nested
   * binding rather than through fields here.
   */
  @NonNull
  public final ChatNotificationBinding chatNotificationLayout;

  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final Chip diamondGiftChip;

  @NonNull
  public final AppCompatImageView ghostImage;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it can never be the cause of
   * a missing-id failure.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatImageView messageStatusIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final AppCompatImageView pinImage;

  /**
   * A ConstraintLayout Barrier is a helper for constraints rather than a drawn widget, yet bind
   * still requires it to be present.
   */
  @NonNull
  public final Barrier statusInfoBarrier;

  @NonNull
  public final TextView timeText;

  /**
   * Wraps the included title layout in the same way chatNotificationLayout wraps the notification
   * layout.
   */
  @NonNull
  public final ChatTitleBinding titleFrame;

  /**
   * Private, so only bind creates instances, after it has found every looked-up view and built
   * both nested bindings.
   */
  private MaterialListItemChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarImage, @NonNull ChatNotificationBinding chatNotificationLayout,
      @NonNull AppCompatImageView checkMark, @NonNull Chip diamondGiftChip,
      @NonNull AppCompatImageView ghostImage, @NonNull ConstraintLayout layoutRoot,
      @NonNull AppCompatImageView messageStatusIcon, @NonNull TextView messageText,
      @NonNull TextView nicknameText, @NonNull AppCompatImageView pinImage,
      @NonNull Barrier statusInfoBarrier, @NonNull TextView timeText,
      @NonNull ChatTitleBinding titleFrame) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.chatNotificationLayout = chatNotificationLayout;
    this.checkMark = checkMark;
    this.diamondGiftChip = diamondGiftChip;
    this.ghostImage = ghostImage;
    this.layoutRoot = layoutRoot;
    this.messageStatusIcon = messageStatusIcon;
    this.messageText = messageText;
    this.nicknameText = nicknameText;
    this.pinImage = pinImage;
    this.statusInfoBarrier = statusInfoBarrier;
    this.timeText = timeText;
    this.titleFrame = titleFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialListItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is a separate step, and
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.material_list_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialListItemChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.avatar_image;
      AvatarView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.chat_notification_layout;
      // Looked up as a plain View because it is the root of an included layout; the typed binding
      // for it is built on the next step.
      View chatNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatNotificationLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; any exception it
      // throws leaves this method directly and skips the missing-id message below.
      ChatNotificationBinding binding_chatNotificationLayout = ChatNotificationBinding.bind(chatNotificationLayout);

      id = R.id.check_mark;
      AppCompatImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.diamond_gift_chip;
      Chip diamondGiftChip = ViewBindings.findChildViewById(rootView, id);
      if (diamondGiftChip == null) {
        break missingId;
      }

      id = R.id.ghost_image;
      AppCompatImageView ghostImage = ViewBindings.findChildViewById(rootView, id);
      if (ghostImage == null) {
        break missingId;
      }

      // The root fills layoutRoot directly; the cast requires the layout's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.message_status_icon;
      AppCompatImageView messageStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.pin_image;
      AppCompatImageView pinImage = ViewBindings.findChildViewById(rootView, id);
      if (pinImage == null) {
        break missingId;
      }

      id = R.id.status_info_barrier;
      Barrier statusInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoBarrier == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_frame;
      View titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }
      // Built only once titleFrame is known to exist, just as the notification binding is.
      ChatTitleBinding binding_titleFrame = ChatTitleBinding.bind(titleFrame);

      // The same root reference goes into both rootView and layoutRoot.
      return new MaterialListItemChatBinding((ConstraintLayout) rootView, avatarImage,
          binding_chatNotificationLayout, checkMark, diamondGiftChip, ghostImage, layoutRoot,
          messageStatusIcon, messageText, nicknameText, pinImage, statusInfoBarrier, timeText,
          binding_titleFrame);
    }
    // id still holds the value assigned just before the break. For example, if both avatar_image
    // and message_text are absent, avatar_image is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
