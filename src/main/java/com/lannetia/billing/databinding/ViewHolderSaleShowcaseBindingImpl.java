/*
 * Binding implementation for the sale showcase view-holder layout, which has no variables and no
 * observed fields. The constructor maps the layout's views into a 17-slot array, passes the views
 * that have ids to the superclass, and then marks itself dirty; executeBindings only clears that
 * dirty state. Every read and write of mDirtyFlags is synchronized on the instance, which ties
 * together invalidateAll, hasPendingBindings and executeBindings.
 */
package com.lannetia.billing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannetia.billing.R;

public class ViewHolderSaleShowcaseBindingImpl extends ViewHolderSaleShowcaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 has no entry here because it
    // holds the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_selection, 1);
    sViewsWithIds.put(R.id.bg_top_label, 2);
    sViewsWithIds.put(R.id.top_label, 3);
    sViewsWithIds.put(R.id.selection_group, 4);
    sViewsWithIds.put(R.id.image_currency, 5);
    sViewsWithIds.put(R.id.old_currency_icon, 6);
    sViewsWithIds.put(R.id.old_currency_amount, 7);
    sViewsWithIds.put(R.id.old_currency_group, 8);
    sViewsWithIds.put(R.id.currency_icon, 9);
    sViewsWithIds.put(R.id.currency_amount, 10);
    sViewsWithIds.put(R.id.old_price, 11);
    sViewsWithIds.put(R.id.plus_bonus, 12);
    sViewsWithIds.put(R.id.ic_coins_bonus, 13);
    sViewsWithIds.put(R.id.bonus_amount, 14);
    sViewsWithIds.put(R.id.bonus_group, 15);
    sViewsWithIds.put(R.id.new_price, 16);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewHolderSaleShowcaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are 17 slots: the root at index 0 plus the 16 views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ViewHolderSaleShowcaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not the slot numbers. For example,
    // bindings[14], the bonus_amount view, is passed third. The 0 means there are no local
    // observable fields.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
      , (androidx.constraintlayout.widget.Group) bindings[15]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.constraintlayout.widget.Group) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
      , (androidx.constraintlayout.widget.Group) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // This clears the tag on the root layout view before setRootTag runs on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This sets mDirtyFlags to 0x1 and requests a rebind, so a binding pass is pending right after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // There are no layout variables, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
   * executeBindings resets it to 0, after which hasPendingBindings reports false.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
