/*
 * Gives typed access to the ten child views of the item_billing_product layout, whose root must be
 * a ConstraintLayout. The private constructor is reached only through bind, called directly or
 * from either inflate overload. bind checks the ten ids one after another in a fixed order and
 * throws a NullPointerException naming the first missing one, so a returned binding never holds a
 * null view. Its fields are public and final, so callers read them directly instead of calling
 * findViewById.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.billing.R;

public final class ItemBillingProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView benefitCurrencyIcon;

  @NonNull
  public final TextView benefitText;

  @NonNull
  public final AppCompatButton costBtn;

  @NonNull
  public final ImageView currencyIcon;

  /**
   * Typed only as View, so callers get no widget-specific methods; any view class under
   * currency_icon_footer satisfies the lookup.
   */
  @NonNull
  public final View currencyIconFooter;

  @NonNull
  public final TextView oldAmountText;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatImageView vipScoreIcon;

  @NonNull
  public final TextView vipScoreText;

  private ItemBillingProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView benefitCurrencyIcon, @NonNull TextView benefitText,
      @NonNull AppCompatButton costBtn, @NonNull ImageView currencyIcon,
      @NonNull View currencyIconFooter, @NonNull TextView oldAmountText,
      @NonNull TextView oldPrice, @NonNull TextView text,
      @NonNull AppCompatImageView vipScoreIcon, @NonNull TextView vipScoreText) {
    this.rootView = rootView;
    this.benefitCurrencyIcon = benefitCurrencyIcon;
    this.benefitText = benefitText;
    this.costBtn = costBtn;
    this.currencyIcon = currencyIcon;
    this.currencyIconFooter = currencyIconFooter;
    this.oldAmountText = oldAmountText;
    this.oldPrice = oldPrice;
    this.text = text;
    this.vipScoreIcon = vipScoreIcon;
    this.vipScoreText = vipScoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params while leaving the attach to the explicit addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_billing_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.benefit_currency_icon;
      // Lookups run in the same order as the constructor parameters, and when several views are
      // missing only the first in this order is reported; for example, with both cost_btn and
      // old_price absent, the error names cost_btn.
      AppCompatImageView benefitCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.benefit_text;
      TextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      id = R.id.cost_btn;
      AppCompatButton costBtn = ViewBindings.findChildViewById(rootView, id);
      if (costBtn == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currency_icon_footer;
      View currencyIconFooter = ViewBindings.findChildViewById(rootView, id);
      if (currencyIconFooter == null) {
        break missingId;
      }

      id = R.id.old_amount_text;
      TextView oldAmountText = ViewBindings.findChildViewById(rootView, id);
      if (oldAmountText == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.text;
      // The search stays within this root's children, so a view carrying the shared text id in
      // another part of the window is not picked up.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.vip_score_icon;
      AppCompatImageView vipScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipScoreIcon == null) {
        break missingId;
      }

      id = R.id.vip_score_text;
      TextView vipScoreText = ViewBindings.findChildViewById(rootView, id);
      if (vipScoreText == null) {
        break missingId;
      }

      // Every local is non-null by this point, which keeps the constructor's @NonNull fields true;
      // the cast to ConstraintLayout runs only after all ten ids resolve.
      return new ItemBillingProductBinding((ConstraintLayout) rootView, benefitCurrencyIcon,
          benefitText, costBtn, currencyIcon, currencyIconFooter, oldAmountText, oldPrice, text,
          vipScoreIcon, vipScoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
