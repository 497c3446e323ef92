/*
 * Binds the item_exchange_currency layout, a LinearLayout root, to five required children: the
 * costBtn container, two AppCompatImageViews and two TextViews. Every child is looked up by id
 * from the root, so costBtnIcon and costBtnText are held as direct fields. inflate creates the
 * tree, may attach it, and passes the root to bind, which builds the binding only if all five ids
 * resolve.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ItemExchangeCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * costBtn is exposed as a LinearLayout, so callers may use ViewGroup methods on it as well as
   * View ones.
   */
  @NonNull
  public final LinearLayout costBtn;

  @NonNull
  public final AppCompatImageView costBtnIcon;

  @NonNull
  public final TextView costBtnText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  private ItemExchangeCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout costBtn, @NonNull AppCompatImageView costBtnIcon,
      @NonNull TextView costBtnText, @NonNull AppCompatImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.costBtn = costBtn;
    this.costBtnIcon = costBtnIcon;
    this.costBtnText = costBtnText;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exchange_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeCurrencyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ids are checked in the order cost_btn, cost_btn_icon, cost_btn_text, icon, text. The first
    // null ends the block with id set to that view, and the exception message then names it.
    missingId: {
      id = R.id.cost_btn;
      LinearLayout costBtn = ViewBindings.findChildViewById(rootView, id);
      if (costBtn == null) {
        break missingId;
      }

      id = R.id.cost_btn_icon;
      AppCompatImageView costBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (costBtnIcon == null) {
        break missingId;
      }

      id = R.id.cost_btn_text;
      TextView costBtnText = ViewBindings.findChildViewById(rootView, id);
      if (costBtnText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemExchangeCurrencyBinding((LinearLayout) rootView, costBtn, costBtnIcon,
          costBtnText, icon, text);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the failure shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
