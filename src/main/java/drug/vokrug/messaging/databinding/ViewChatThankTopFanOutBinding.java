/*
 * Maps the view_chat_thank_top_fan_out layout onto final public fields: a ConstraintLayout root
 * with an avatar, a message container and its background image, a title, a subtitle, a selection
 * checkbox, spacing, time and a WavesView. Callers either use inflate, which creates the tree and
 * calls bind, or call bind on a root they already hold. bind checks the nine children in
 * declaration order and constructs the binding only once all are present; the first absent id is
 * reported through a NullPointerException. Unlike the incoming variant, it has messageContainerBg
 * and no sendGiftBtn.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.widget.WavesView;

public final class ViewChatThankTopFanOutBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so a root of another
   * layout type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final AppCompatImageView messageContainerBg;

  @NonNull
  public final AppCompatTextView msgSubtitle;

  @NonNull
  public final AppCompatTextView msgTitle;

  @NonNull
  public final CheckBox selectionCheckbox;

  @NonNull
  public final View spacing;

  @NonNull
  public final TextView time;

  @NonNull
  public final WavesView waves;

  /**
   * Reachable only from bind, which has already rejected null for each of the nine child views.
   */
  private ViewChatThankTopFanOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout messageContainer,
      @NonNull AppCompatImageView messageContainerBg, @NonNull AppCompatTextView msgSubtitle,
      @NonNull AppCompatTextView msgTitle, @NonNull CheckBox selectionCheckbox,
      @NonNull View spacing, @NonNull TextView time, @NonNull WavesView waves) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageContainer = messageContainer;
    this.messageContainerBg = messageContainerBg;
    this.msgSubtitle = msgSubtitle;
    this.msgTitle = msgTitle;
    this.selectionCheckbox = selectionCheckbox;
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
  public static ViewChatThankTopFanOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatThankTopFanOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and parent only supplies layout params here; addView handles
    // attaching when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_chat_thank_top_fan_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatThankTopFanOutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out skips the return and lands on the throw; for example, with message_container_bg
    // missing, avatar and message_container pass, then the third check breaks out and its id is
    // reported.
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

      id = R.id.message_container_bg;
      AppCompatImageView messageContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (messageContainerBg == null) {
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

      return new ViewChatThankTopFanOutBinding((ConstraintLayout) rootView, avatar,
          messageContainer, messageContainerBg, msgSubtitle, msgTitle, selectionCheckbox, spacing,
          time, waves);
    }
    // Resolves the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
