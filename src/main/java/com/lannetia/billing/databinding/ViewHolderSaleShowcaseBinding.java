/*
 * Gives typed access to the sixteen child views of the view_holder_sale_showcase layout, whose
 * root must be a ConstraintLayout; three of them are ConstraintLayout Group helpers rather than
 * drawn views. Either inflate overload ends in bind, which resolves each child id in turn and
 * builds the binding only when all sixteen are present. Callers can therefore use every public
 * field without null checks. When a child is missing, bind stops at it and throws a
 * NullPointerException whose message carries that id's resource name.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.billing.R;

public final class ViewHolderSaleShowcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgSelection;

  @NonNull
  public final AppCompatImageView bgTopLabel;

  @NonNull
  public final AppCompatTextView bonusAmount;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing it here affects several views at once; its members are listed in the layout.
   */
  @NonNull
  public final Group bonusGroup;

  @NonNull
  public final AppCompatTextView currencyAmount;

  @NonNull
  public final AppCompatImageView currencyIcon;

  @NonNull
  public final AppCompatImageView icCoinsBonus;

  @NonNull
  public final AppCompatImageView imageCurrency;

  @NonNull
  public final AppCompatTextView newPrice;

  @NonNull
  public final AppCompatTextView oldCurrencyAmount;

  @NonNull
  public final Group oldCurrencyGroup;

  @NonNull
  public final AppCompatImageView oldCurrencyIcon;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final AppCompatTextView plusBonus;

  @NonNull
  public final Group selectionGroup;

  /**
   * Typed as plain TextView while the other text fields are AppCompatTextView, so the lookup
   * result is only cast to TextView for top_label.
   */
  @NonNull
  public final TextView topLabel;

  private ViewHolderSaleShowcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgSelection, @NonNull AppCompatImageView bgTopLabel,
      @NonNull AppCompatTextView bonusAmount, @NonNull Group bonusGroup,
      @NonNull AppCompatTextView currencyAmount, @NonNull AppCompatImageView currencyIcon,
      @NonNull AppCompatImageView icCoinsBonus, @NonNull AppCompatImageView imageCurrency,
      @NonNull AppCompatTextView newPrice, @NonNull AppCompatTextView oldCurrencyAmount,
      @NonNull Group oldCurrencyGroup, @NonNull AppCompatImageView oldCurrencyIcon,
      @NonNull AppCompatTextView oldPrice, @NonNull AppCompatTextView plusBonus,
      @NonNull Group selectionGroup, @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.bgSelection = bgSelection;
    this.bgTopLabel = bgTopLabel;
    this.bonusAmount = bonusAmount;
    this.bonusGroup = bonusGroup;
    this.currencyAmount = currencyAmount;
    this.currencyIcon = currencyIcon;
    this.icCoinsBonus = icCoinsBonus;
    this.imageCurrency = imageCurrency;
    this.newPrice = newPrice;
    this.oldCurrencyAmount = oldCurrencyAmount;
    this.oldCurrencyGroup = oldCurrencyGroup;
    this.oldCurrencyIcon = oldCurrencyIcon;
    this.oldPrice = oldPrice;
    this.plusBonus = plusBonus;
    this.selectionGroup = selectionGroup;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Root stays detached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root the parent's layout
    // params while leaving the attach to the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_sale_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSaleShowcaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the failed view. With
    // sixteen checks, only the earliest missing view in this order is reported; for example, with
    // bonus_group and top_label both absent, the error names bonus_group.
    missingId: {
      id = R.id.bg_selection;
      AppCompatImageView bgSelection = ViewBindings.findChildViewById(rootView, id);
      if (bgSelection == null) {
        break missingId;
      }

      id = R.id.bg_top_label;
      AppCompatImageView bgTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (bgTopLabel == null) {
        break missingId;
      }

      id = R.id.bonus_amount;
      AppCompatTextView bonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.bonus_group;
      // Groups go through the same lookup and null check as drawn views, so a layout without
      // bonus_group fails bind even though a Group draws nothing.
      Group bonusGroup = ViewBindings.findChildViewById(rootView, id);
      if (bonusGroup == null) {
        break missingId;
      }

      id = R.id.currency_amount;
      AppCompatTextView currencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (currencyAmount == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      AppCompatImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.ic_coins_bonus;
      AppCompatImageView icCoinsBonus = ViewBindings.findChildViewById(rootView, id);
      if (icCoinsBonus == null) {
        break missingId;
      }

      id = R.id.image_currency;
      AppCompatImageView imageCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imageCurrency == null) {
        break missingId;
      }

      id = R.id.new_price;
      AppCompatTextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.old_currency_amount;
      AppCompatTextView oldCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (oldCurrencyAmount == null) {
        break missingId;
      }

      id = R.id.old_currency_group;
      Group oldCurrencyGroup = ViewBindings.findChildViewById(rootView, id);
      if (oldCurrencyGroup == null) {
        break missingId;
      }

      id = R.id.old_currency_icon;
      AppCompatImageView oldCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (oldCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.old_price;
      AppCompatTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.plus_bonus;
      AppCompatTextView plusBonus = ViewBindings.findChildViewById(rootView, id);
      if (plusBonus == null) {
        break missingId;
      }

      id = R.id.selection_group;
      Group selectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectionGroup == null) {
        break missingId;
      }

      id = R.id.top_label;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // All sixteen locals are non-null here; the root cast runs last, so a root that is not a
      // ConstraintLayout throws ClassCastException only after every child is found.
      return new ViewHolderSaleShowcaseBinding((ConstraintLayout) rootView, bgSelection, bgTopLabel,
          bonusAmount, bonusGroup, currencyAmount, currencyIcon, icCoinsBonus, imageCurrency,
          newPrice, oldCurrencyAmount, oldCurrencyGroup, oldCurrencyIcon, oldPrice, plusBonus,
          selectionGroup, topLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name in
    // package:type/entry form, such as one ending in id/bonus_group, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
