/*
 * Wraps the chat screen layout, a ConstraintLayout root, in an object holding typed references to
 * seventeen descendant views: frames, buttons, labels, an image, a MessagePanel and an
 * EndlessRecyclerView. Callers get an instance either from inflate, which builds the view tree and
 * then delegates to bind, or from bind on a tree that already exists. bind resolves every id
 * before the constructor runs, so each field of a finished instance is non-null, and an absent
 * view fails right there instead of later at first use. The object keeps no state beyond these
 * references and never changes them.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.recycler.EndlessRecyclerView;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class ChatFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reachable only through getRoot; it is the very object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout bannerPlaceholder;

  @NonNull
  public final LocalizedTextView birthdayLabel;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final AppCompatImageView gradientBg;

  @NonNull
  public final FloatingActionButton jumpToStartButton;

  @NonNull
  public final ConstraintLayout jumpToStartContainer;

  @NonNull
  public final FrameLayout jumpToStartLayout;

  @NonNull
  public final AppCompatTextView jumpToStartUnreadCountText;

  @NonNull
  public final MessagePanel messagePanel;

  @NonNull
  public final LocalizedTextView messagePanelBlockedCaption;

  @NonNull
  public final ConstraintLayout messagePanelBlockedView;

  @NonNull
  public final ConstraintLayout messagePanelContainer;

  @NonNull
  public final ConstraintLayout messagePanelSelectionState;

  @NonNull
  public final EndlessRecyclerView messagesList;

  @NonNull
  public final AppCompatTextView transferAttentionLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private ChatFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull FrameLayout bannerPlaceholder,
      @NonNull LocalizedTextView birthdayLabel, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDelete, @NonNull AppCompatImageView gradientBg,
      @NonNull FloatingActionButton jumpToStartButton,
      @NonNull ConstraintLayout jumpToStartContainer, @NonNull FrameLayout jumpToStartLayout,
      @NonNull AppCompatTextView jumpToStartUnreadCountText, @NonNull MessagePanel messagePanel,
      @NonNull LocalizedTextView messagePanelBlockedCaption,
      @NonNull ConstraintLayout messagePanelBlockedView,
      @NonNull ConstraintLayout messagePanelContainer,
      @NonNull ConstraintLayout messagePanelSelectionState,
      @NonNull EndlessRecyclerView messagesList,
      @NonNull AppCompatTextView transferAttentionLabel) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerPlaceholder = bannerPlaceholder;
    this.birthdayLabel = birthdayLabel;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.gradientBg = gradientBg;
    this.jumpToStartButton = jumpToStartButton;
    this.jumpToStartContainer = jumpToStartContainer;
    this.jumpToStartLayout = jumpToStartLayout;
    this.jumpToStartUnreadCountText = jumpToStartUnreadCountText;
    this.messagePanel = messagePanel;
    this.messagePanelBlockedCaption = messagePanelBlockedCaption;
    this.messagePanelBlockedView = messagePanelBlockedView;
    this.messagePanelContainer = messagePanelContainer;
    this.messagePanelSelectionState = messagePanelSelectionState;
    this.messagesList = messagesList;
    this.transferAttentionLabel = transferAttentionLabel;
  }

  /**
   * Returns the ConstraintLayout that inflate created or that bind was given; this is the view a
   * caller attaches or hands to its host.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not turned into LayoutParams and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static ChatFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ChatFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching. The parent then only supplies LayoutParams
    // for the root. LayoutInflater returns the parent itself when it attaches, so this way bind
    // always receives the layout's own root and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.chat_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView in a fixed order and builds the binding only if
   * all are found. rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ChatFragmentLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: a failed lookup breaks to the code after the block, which reports the missing
    // id. Passing every check returns from inside the block, so the throw below runs only on
    // failure.
    missingId: {
      id = R.id.banner_container;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing carries the id. A view with this id but of another class throws
      // ClassCastException on assignment.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_placeholder;
      FrameLayout bannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bannerPlaceholder == null) {
        break missingId;
      }

      id = R.id.birthday_label;
      LocalizedTextView birthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLabel == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.gradient_bg;
      AppCompatImageView gradientBg = ViewBindings.findChildViewById(rootView, id);
      if (gradientBg == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported: when several views are absent,
      // only the first one in this sequence appears in the exception.
      id = R.id.jump_to_start_button;
      FloatingActionButton jumpToStartButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpToStartButton == null) {
        break missingId;
      }

      id = R.id.jump_to_start_container;
      ConstraintLayout jumpToStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (jumpToStartContainer == null) {
        break missingId;
      }

      id = R.id.jump_to_start_layout;
      FrameLayout jumpToStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpToStartLayout == null) {
        break missingId;
      }

      id = R.id.jump_to_start_unread_count_text;
      AppCompatTextView jumpToStartUnreadCountText = ViewBindings.findChildViewById(rootView, id);
      if (jumpToStartUnreadCountText == null) {
        break missingId;
      }

      id = R.id.message_panel;
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = R.id.message_panel_blocked_caption;
      LocalizedTextView messagePanelBlockedCaption = ViewBindings.findChildViewById(rootView, id);
      if (messagePanelBlockedCaption == null) {
        break missingId;
      }

      id = R.id.message_panel_blocked_view;
      ConstraintLayout messagePanelBlockedView = ViewBindings.findChildViewById(rootView, id);
      if (messagePanelBlockedView == null) {
        break missingId;
      }

      id = R.id.message_panel_container;
      ConstraintLayout messagePanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagePanelContainer == null) {
        break missingId;
      }

      id = R.id.message_panel_selection_state;
      ConstraintLayout messagePanelSelectionState = ViewBindings.findChildViewById(rootView, id);
      if (messagePanelSelectionState == null) {
        break missingId;
      }

      id = R.id.messages_list;
      EndlessRecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.transfer_attention_label;
      AppCompatTextView transferAttentionLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferAttentionLabel == null) {
        break missingId;
      }

      // Every lookup returned non-null here, so this is the one place an instance is built, with
      // the root passed first and the children in constructor order.
      return new ChatFragmentLayoutBinding((ConstraintLayout) rootView, bannerContainer,
          bannerPlaceholder, birthdayLabel, btnCancel, btnDelete, gradientBg, jumpToStartButton,
          jumpToStartContainer, jumpToStartLayout, jumpToStartUnreadCountText, messagePanel,
          messagePanelBlockedCaption, messagePanelBlockedView, messagePanelContainer,
          messagePanelSelectionState, messagesList, transferAttentionLabel);
    }
    // Example: if banner_container is found but banner_placeholder is not, id still holds
    // R.id.banner_placeholder at the break, so getResourceName yields that entry's full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so code catching other exception types will
    // not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
