/*
 * View binding for the purchase_stickers_dialog_layout layout, whose root is a ConstraintLayout.
 * Both inflate overloads inflate that layout and pass its root to bind. bind finds the four
 * required children by id: two buttons, a RecyclerView and a price TextView. It throws if any of
 * them is missing, so a returned binding always holds all four references.
 */
package drug.vokrug.stickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.stickers.R;

public final class PurchaseStickersDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton freeButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatButton purchaseButton;

  private PurchaseStickersDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton freeButton, @NonNull RecyclerView list,
      @NonNull TextView priceText, @NonNull AppCompatButton purchaseButton) {
    this.rootView = rootView;
    this.freeButton = freeButton;
    this.list = list;
    this.priceText = priceText;
    this.purchaseButton = purchaseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStickersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is left detached, and the caller adds it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStickersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, and adding is then
    // done by hand. Passing attachToParent true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.purchase_stickers_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStickersDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // view that was not found.
    missingId: {
      id = R.id.free_button;
      AppCompatButton freeButton = ViewBindings.findChildViewById(rootView, id);
      if (freeButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      AppCompatButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new PurchaseStickersDialogLayoutBinding((ConstraintLayout) rootView, freeButton, list,
          priceText, purchaseButton);
    }
    // getResourceName turns the missing id into its resource name, so the exception message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
