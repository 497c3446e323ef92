/*
 * Binds the view_chat_present_out layout: a LinearLayout root and six required children, among
 * them two images, a chip with its text, a container and a selection checkbox. Unlike
 * ViewChatPresentInBinding it has no actions area, caption, separator or text, but adds
 * presentContainer. bind looks children up in field order and builds the binding once all six are
 * found; otherwise it throws naming the first missing id. inflate always goes through bind.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class ViewChatPresentOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarSender;

  @NonNull
  public final ImageView bigPresent;

  @NonNull
  public final LinearLayout diamondEarnedChip;

  @NonNull
  public final TextView diamondsEarnedText;

  @NonNull
  public final LinearLayout presentContainer;

  @NonNull
  public final CheckBox selectionCheckbox;

  private ViewChatPresentOutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarSender, @NonNull ImageView bigPresent,
      @NonNull LinearLayout diamondEarnedChip, @NonNull TextView diamondsEarnedText,
      @NonNull LinearLayout presentContainer, @NonNull CheckBox selectionCheckbox) {
    this.rootView = rootView;
    this.avatarSender = avatarSender;
    this.bigPresent = bigPresent;
    this.diamondEarnedChip = diamondEarnedChip;
    this.diamondsEarnedText = diamondsEarnedText;
    this.presentContainer = presentContainer;
    this.selectionCheckbox = selectionCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException for a missing child. Throws ClassCastException if the root is not
   * a LinearLayout or a child's widget type differs from its field's.
   */
  @NonNull
  public static ViewChatPresentOutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at that child. For example, a missing
    // present_container after four successful lookups yields a message naming present_container,
    // and selection_checkbox is never looked up.
    missingId: {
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

      id = R.id.present_container;
      LinearLayout presentContainer = ViewBindings.findChildViewById(rootView, id);
      if (presentContainer == null) {
        break missingId;
      }

      id = R.id.selection_checkbox;
      CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      return new ViewChatPresentOutBinding((LinearLayout) rootView, avatarSender, bigPresent,
          diamondEarnedChip, diamondsEarnedText, presentContainer, selectionCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChatPresentOutBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ViewChatPresentOutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so bind always
    // receives the row itself. Passing true with a null parent throws at addView.
    View viewContainer = layoutInflater.inflate(R.layout.view_chat_present_out, parent, false);
    if (attachToParent) {
      parent.addView(viewContainer);
    }
    return bind(viewContainer);
  }
}
