/*
 * Binds the view_chat_present_in layout: a LinearLayout root with nine required children,
 * including a FrameLayout, two images, a chip with its text, a checkbox, a separator and further
 * texts. bind looks each child up by id in a fixed order and builds the binding only when all nine
 * are found. The first one missing stops the search and is reported in a NullPointerException.
 * Both inflate overloads end in bind, so a layout lacking any of these ids fails at inflation
 * rather than on later field access.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class ViewChatPresentInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionsArea;

  @NonNull
  public final ImageView avatarSender;

  @NonNull
  public final ImageView bigPresent;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout diamondEarnedChip;

  @NonNull
  public final TextView diamondsEarnedText;

  @NonNull
  public final CheckBox selectionCheckbox;

  /**
   * It is typed as plain View, so any widget carrying the separator id passes the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView text;

  private ViewChatPresentInBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionsArea, @NonNull ImageView avatarSender,
      @NonNull ImageView bigPresent, @NonNull TextView caption,
      @NonNull LinearLayout diamondEarnedChip, @NonNull TextView diamondsEarnedText,
      @NonNull CheckBox selectionCheckbox, @NonNull View separator, @NonNull TextView text) {
    this.rootView = rootView;
    this.actionsArea = actionsArea;
    this.avatarSender = avatarSender;
    this.bigPresent = bigPresent;
    this.caption = caption;
    this.diamondEarnedChip = diamondEarnedChip;
    this.diamondsEarnedText = diamondsEarnedText;
    this.selectionCheckbox = selectionCheckbox;
    this.separator = separator;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only if every child is present and throws otherwise. A root that is not a
   * LinearLayout fails with ClassCastException at construction.
   */
  @NonNull
  public static ViewChatPresentInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. So with both caption and text absent,
    // the message names caption only, since id still holds R.id.caption when the break fires.
    missingId: {
      id = R.id.actions_area;
      FrameLayout actionsArea = ViewBindings.findChildViewById(rootView, id);
      if (actionsArea == null) {
        break missingId;
      }

      id = R.id.avatar_sender;
      ImageView avatarSender = ViewBindings.findChildViewById(rootView, id);
      if (avatarSender == null) {
        break missingId;
      }

      id = R.id.big_present;
      ImageView bigPresent = ViewBindings.findChildViewById(rootView, id);
      if (bigPresent == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.diamond_earned_chip;
      LinearLayout diamondEarnedChip = ViewBindings.findChildViewById(rootView, id);
      if (diamondEarnedChip == null) {
        break missingId;
      }

      id = R.id.diamonds_earned_text;
      TextView diamondsEarnedText = ViewBindings.findChildViewById(rootView, id);
      if (diamondsEarnedText == null) {
        break missingId;
      }

      id = R.id.selection_checkbox;
      CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what lets every field be
      // final and NonNull.
      return new ViewChatPresentInBinding((LinearLayout) rootView, actionsArea, avatarSender,
          bigPresent, caption, diamondEarnedChip, diamondsEarnedText, selectionCheckbox, separator,
          text);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChatPresentInBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ViewChatPresentInBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the same attachment as
    // letting the inflater attach. It also keeps the inflated view, not the parent, as the value
    // handed to bind.
    View viewContainer = layoutInflater.inflate(R.layout.view_chat_present_in, parent, false);
    if (attachToParent) {
      parent.addView(viewContainer);
    }
    return bind(viewContainer);
  }
}
