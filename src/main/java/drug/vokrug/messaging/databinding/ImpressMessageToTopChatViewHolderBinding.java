/*
 * Binds a row layout whose ConstraintLayout root holds a cost text, a description, a divider, an
 * icon view, a cost label and a MaterialButton. inflate creates the view tree from the layout and
 * delegates to bind, and bind can also wrap a root that was inflated elsewhere. bind resolves the
 * six ids in field order and builds the binding only when all are present. At the first absent id
 * it throws a NullPointerException naming that resource. All fields are final and set once in the
 * constructor, so a binding keeps the same views for its whole lifetime.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import drug.vokrug.messaging.R;

public final class ImpressMessageToTopChatViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView costText;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final View dividerCost;

  /**
   * This field is typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View iconDrugles;

  @NonNull
  public final MaterialTextView labelCost;

  /**
   * bind sets no listener on this button, so click handling has to be attached by the code that
   * uses this binding.
   */
  @NonNull
  public final MaterialButton purchaseButton;

  private ImpressMessageToTopChatViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView costText, @NonNull MaterialTextView description,
      @NonNull View dividerCost, @NonNull View iconDrugles, @NonNull MaterialTextView labelCost,
      @NonNull MaterialButton purchaseButton) {
    this.rootView = rootView;
    this.costText = costText;
    this.description = description;
    this.dividerCost = dividerCost;
    this.iconDrugles = iconDrugles;
    this.labelCost = labelCost;
    this.purchaseButton = purchaseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpressMessageToTopChatViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpressMessageToTopChatViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. A caller asking to attach must pass a non-null parent,
    // which then receives the root through addView.
    View root = inflater.inflate(R.layout.impress_message_to_top_chat_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpressMessageToTopChatViewHolderBinding bind(@NonNull View rootView) {
    // All six lookups share one exit. For example, if label_cost is missing, id was last set to
    // R.id.label_cost when the block broke, so that name is reported. This happens even if
    // purchase_button is also missing, since it is never checked.
    int id;
    missingId: {
      id = R.id.cost_text;
      MaterialTextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider_cost;
      View dividerCost = ViewBindings.findChildViewById(rootView, id);
      if (dividerCost == null) {
        break missingId;
      }

      id = R.id.icon_drugles;
      View iconDrugles = ViewBindings.findChildViewById(rootView, id);
      if (iconDrugles == null) {
        break missingId;
      }

      id = R.id.label_cost;
      MaterialTextView labelCost = ViewBindings.findChildViewById(rootView, id);
      if (labelCost == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      MaterialButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Constructor arguments follow
      // field order, and several of them share the same type. Swapping two of them would compile
      // but bind the wrong views.
      return new ImpressMessageToTopChatViewHolderBinding((ConstraintLayout) rootView, costText,
          description, dividerCost, iconDrugles, labelCost, purchaseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
