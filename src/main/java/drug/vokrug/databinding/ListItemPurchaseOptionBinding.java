/*
 * Binds list_item_purchase_option: a SquareFrameLayout root wrapping one PurchaseOptionView.
 * inflate creates the tree, and bind looks up purchase_option. bind throws NullPointerException
 * with the child's resource name when it is absent, and otherwise stores the root and child in
 * final fields.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.inner.subscription.presentation.PurchaseOptionView;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ListItemPurchaseOptionBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final PurchaseOptionView purchaseOption;

  private ListItemPurchaseOptionBinding(@NonNull SquareFrameLayout rootView,
      @NonNull PurchaseOptionView purchaseOption) {
    this.rootView = rootView;
    this.purchaseOption = purchaseOption;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the method returns the item root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_purchase_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPurchaseOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.purchase_option;
      // The search covers the root's descendants only, so purchase_option must sit below the root
      // rather than be the root itself.
      PurchaseOptionView purchaseOption = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOption == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a SquareFrameLayout.
      return new ListItemPurchaseOptionBinding((SquareFrameLayout) rootView, purchaseOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
