/*
 * Turns the view_stream_message_panel layout into a typed handle: a ConstraintLayout root plus
 * fourteen descendants exposed as public final fields. These are image views, a caption, a diamond
 * chip list and amount text, a message input, a cost block, a separator and a tooltip anchor.
 * inflate builds the tree and passes its root to bind. bind looks each view up by id in a fixed
 * order and calls the constructor only after every lookup succeeds, so no instance holds a null
 * field. The first missing view stops binding with a NullPointerException that names its id.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.edittext.EditTextWithHintRight;
import drug.vokrug.video.R;

public final class ViewStreamMessagePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView apply;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final AppCompatImageView chevronIcon;

  @NonNull
  public final RecyclerView diamondChips;

  @NonNull
  public final AppCompatImageView diamondSmallIcon;

  @NonNull
  public final TextView diamondsAmountText;

  @NonNull
  public final ConstraintLayout diamondsShowcaseWrapper;

  @NonNull
  public final EditTextWithHintRight inputMessage;

  @NonNull
  public final ConstraintLayout messageCost;

  @NonNull
  public final AppCompatImageView send;

  @NonNull
  public final View separator;

  @NonNull
  public final View tooltipAnchor;

  @NonNull
  public final AppCompatImageView ttsSwitch;

  /**
   * The constructor is private, so bind is its only caller, and bind passes only views it has
   * already found.
   */
  private ViewStreamMessagePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView apply, @NonNull AppCompatImageView backBtn,
      @NonNull TextView captionView, @NonNull AppCompatImageView chevronIcon,
      @NonNull RecyclerView diamondChips, @NonNull AppCompatImageView diamondSmallIcon,
      @NonNull TextView diamondsAmountText, @NonNull ConstraintLayout diamondsShowcaseWrapper,
      @NonNull EditTextWithHintRight inputMessage, @NonNull ConstraintLayout messageCost,
      @NonNull AppCompatImageView send, @NonNull View separator, @NonNull View tooltipAnchor,
      @NonNull AppCompatImageView ttsSwitch) {
    this.rootView = rootView;
    this.apply = apply;
    this.backBtn = backBtn;
    this.captionView = captionView;
    this.chevronIcon = chevronIcon;
    this.diamondChips = diamondChips;
    this.diamondSmallIcon = diamondSmallIcon;
    this.diamondsAmountText = diamondsAmountText;
    this.diamondsShowcaseWrapper = diamondsShowcaseWrapper;
    this.inputMessage = inputMessage;
    this.messageCost = messageCost;
    this.send = send;
    this.separator = separator;
    this.tooltipAnchor = tooltipAnchor;
    this.ttsSwitch = ttsSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind. Every field points into this tree, so adding
    // this root to the screen shows all the bound views.
    return rootView;
  }

  @NonNull
  public static ViewStreamMessagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStreamMessagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, goes to bind. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_stream_message_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStreamMessagePanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if apply, backBtn and captionView are found but chevron_icon is not, the break
    // leaves id at chevron_icon. The remaining ten ids are then never searched.
    missingId: {
      id = R.id.apply;
      // findChildViewById searches below rootView but not rootView itself. Its generic result is
      // cast to the declared type, so a view with this id but another class throws
      // ClassCastException here instead of being reported missing.
      AppCompatImageView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.caption_view;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.chevron_icon;
      AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.diamond_chips;
      RecyclerView diamondChips = ViewBindings.findChildViewById(rootView, id);
      if (diamondChips == null) {
        break missingId;
      }

      id = R.id.diamond_small_icon;
      AppCompatImageView diamondSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondSmallIcon == null) {
        break missingId;
      }

      id = R.id.diamonds_amount_text;
      TextView diamondsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (diamondsAmountText == null) {
        break missingId;
      }

      id = R.id.diamonds_showcase_wrapper;
      ConstraintLayout diamondsShowcaseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (diamondsShowcaseWrapper == null) {
        break missingId;
      }

      id = R.id.input_message;
      // The view with this id must be the uikit EditTextWithHintRight; a plain EditText fails the
      // cast.
      EditTextWithHintRight inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.message_cost;
      ConstraintLayout messageCost = ViewBindings.findChildViewById(rootView, id);
      if (messageCost == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator and tooltipAnchor are typed as plain View, so a widget of any class with these
      // ids is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tooltip_anchor;
      View tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchor == null) {
        break missingId;
      }

      id = R.id.tts_switch;
      AppCompatImageView ttsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ttsSwitch == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child is present.
      return new ViewStreamMessagePanelBinding((ConstraintLayout) rootView, apply, backBtn,
          captionView, chevronIcon, diamondChips, diamondSmallIcon, diamondsAmountText,
          diamondsShowcaseWrapper, inputMessage, messageCost, send, separator, tooltipAnchor,
          ttsSwitch);
    }
    // id still holds the lookup that failed; getResourceName turns it into the package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
