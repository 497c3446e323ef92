/*
 * Binds the views of the bottom-sheet subscription layout to typed fields: a divider, an item
 * RecyclerView, a Lottie loader, a title and a stub section wrapped in its own
 * SubscriptionFragmentStubBinding. Both inflate overloads end in bind, which checks every required
 * child, so each binding holds all of its references non-null.
 */
package com.lannetia.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.subscriptions.R;

public final class SubscriptionBsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LottieAnimationView loader;

  /**
   * Nested binding for the stub child, created by bind from the stub_view subtree.
   */
  @NonNull
  public final SubscriptionFragmentStubBinding stubView;

  @NonNull
  public final AppCompatTextView title;

  private SubscriptionBsFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView itemsList, @NonNull LottieAnimationView loader,
      @NonNull SubscriptionFragmentStubBinding stubView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemsList = itemsList;
    this.loader = loader;
    this.stubView = stubView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it is added at most once, by
    // the check below. Setting attachToParent to true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.subscription_bs_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.stub_view;
      // Looked up as a plain View because only its subtree matters here. The nested bind then
      // requires the stub's own children and throws from there if one of them is missing.
      View stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }
      SubscriptionFragmentStubBinding binding_stubView = SubscriptionFragmentStubBinding.bind(stubView);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new SubscriptionBsFragmentLayoutBinding((ConstraintLayout) rootView, divider,
          itemsList, loader, binding_stubView, title);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // title is absent, the message names the title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
