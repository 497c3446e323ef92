/*
 * Data-binding class for the fragment_billing_service_products layout, exposing the layout's
 * RecyclerView. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with that layout id. The shorter overloads fill in DataBindingUtil's default component, and the
 * inflater-only inflate also passes no parent.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.billing.R;

public abstract class FragmentBillingServiceProductsBinding extends ViewDataBinding {
  /**
   * The list view from the layout, assigned once in the constructor and never reassigned.
   */
  public final RecyclerView purchaseList;

  protected FragmentBillingServiceProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView purchaseList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseList = purchaseList;
  }

  public static FragmentBillingServiceProductsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This forwards to the deprecated overload with the default component, so both entry points
    // share one inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingServiceProductsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBillingServiceProductsBinding>inflateInternal(inflater, R.layout.fragment_billing_service_products, root, attachToRoot, component);
  }

  public static FragmentBillingServiceProductsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingServiceProductsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and gets no
    // layout params from a container.
    return ViewDataBinding.<FragmentBillingServiceProductsBinding>inflateInternal(inflater, R.layout.fragment_billing_service_products, null, false, component);
  }

  public static FragmentBillingServiceProductsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingServiceProductsBinding bind(View view, Object component) {
    // bind is handed the fragment_billing_service_products layout id, and its result is cast to
    // this binding type.
    return (FragmentBillingServiceProductsBinding)bind(component, view, R.layout.fragment_billing_service_products);
  }
}
