/*
 * Gives typed access to the views of the view_chat_thank_top_fan_in layout, whose ConstraintLayout
 * root holds an avatar, a message container, title and subtitle text, a selection checkbox, a
 * send-gift button, spacing, time and a WavesView. inflate builds the tree and hands the root to
 * bind. bind resolves the nine children by id in a fixed order and returns a binding only when all
 * are found; otherwise it throws a NullPointerException that names the first absent id. Compared
 * with the outgoing variant, this one carries sendGiftBtn and lacks messageContainerBg.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.widget.WavesView;

public final class ViewChatThankTopFanInBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming view to ConstraintLayout, so passing a view
   * of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout messageContainer;

  /**
   * msgSubtitle and msgTitle are held as AppCompatTextView, while time is held as a plain
   * TextView.
   */
  @NonNull
  public final AppCompatTextView msgSubtitle;

  @NonNull
  public final AppCompatTextView msgTitle;

  @NonNull
  public final CheckBox selectionCheckbox;

  @NonNull
  public final MaterialButton sendGiftBtn;

  @NonNull
  public final View spacing;

  @NonNull
  public final TextView time;

  @NonNull
  public final WavesView waves;

  private ViewChatThankTopFanInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout messageContainer,
      @NonNull AppCompatTextView msgSubtitle, @NonNull AppCompatTextView msgTitle,
      @NonNull CheckBox selectionCheckbox, @NonNull MaterialButton sendGiftBtn,
      @NonNull View spacing, @NonNull TextView time, @NonNull WavesView waves) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageContainer = messageContainer;
    this.msgSubtitle = msgSubtitle;
    this.msgTitle = msgTitle;
    this.selectionCheckbox = selectionCheckbox;
    this.sendGiftBtn = sendGiftBtn;
    this.spacing = spacing;
    this.time = time;
    this.waves = waves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatThankTopFanInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatThankTopFanInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachToRoot is false and
    // attachment is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_thank_top_fan_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatThankTopFanInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup that returns null breaks to the throw after this block; for example, if
    // msg_title and waves are both missing, the msg_title check runs first and the exception names
    // it.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.msg_subtitle;
      AppCompatTextView msgSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (msgSubtitle == null) {
        break missingId;
      }

      id = R.id.msg_title;
      AppCompatTextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.selection_checkbox;
      CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      id = R.id.send_gift_btn;
      MaterialButton sendGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftBtn == null) {
        break missingId;
      }

      id = R.id.spacing;
      View spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.waves;
      WavesView waves = ViewBindings.findChildViewById(rootView, id);
      if (waves == null) {
        break missingId;
      }

      return new ViewChatThankTopFanInBinding((ConstraintLayout) rootView, avatar,
          messageContainer, msgSubtitle, msgTitle, selectionCheckbox, sendGiftBtn, spacing, time,
          waves);
    }
    // Converts the stored int id to its resource name so the message is readable instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
