/*
 * Holds the footer layout that contains a Lottie loader view. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds the loader by id and stores both views in final
 * fields, so callers reach them without further lookups.
 */
package com.lannetia.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.subscriptions.R;

public final class SubscriptionsFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loader;

  private SubscriptionsFooterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply. attachToRoot is false, so the
    // inflated view itself, not the parent, is returned and bound. When attachToParent is true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.subscriptions_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsFooterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new SubscriptionsFooterViewBinding((ConstraintLayout) rootView, loader);
    }
    // This is reached only when the loader lookup returned null. The numeric id is turned into its
    // resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
