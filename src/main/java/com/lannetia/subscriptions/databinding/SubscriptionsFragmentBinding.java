/*
 * Binds the subscriptions fragment layout to typed fields. inflate loads the layout without
 * attaching it, adds it to the parent if asked, then passes the root to bind. bind looks up each
 * required child by ID and wraps the nested stub view in its own binding. If any child is absent,
 * bind throws a NullPointerException naming the resource of the first missing ID.
 */
package com.lannetia.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.subscriptions.R;

public final class SubscriptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final SubscriptionFragmentStubBinding stubView;

  private SubscriptionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsList, @NonNull LottieAnimationView loader,
      @NonNull SubscriptionFragmentStubBinding stubView) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.loader = loader;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand makes the result the inflated layout
    // rather than the parent; when attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.subscriptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the ID that was not
    // found; the code after the block runs only through such a break.
    missingId: {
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
      View stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }
      SubscriptionFragmentStubBinding binding_stubView = SubscriptionFragmentStubBinding.bind(stubView);

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new SubscriptionsFragmentBinding((ConstraintLayout) rootView, itemsList, loader,
          binding_stubView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
