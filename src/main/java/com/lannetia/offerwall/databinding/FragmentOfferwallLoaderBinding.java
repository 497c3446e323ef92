/*
 * Wraps the fragment_offerwall_loader layout, whose ConstraintLayout root must contain one
 * LottieAnimationView found by id. Both inflate overloads end in bind, which either returns the
 * binding or throws a NullPointerException naming the missing view.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.offerwall.R;

public final class FragmentOfferwallLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loader;

  private FragmentOfferwallLoaderBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOfferwallLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferwallLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so parent gives layout params even when attachToParent
    // is false; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offerwall_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferwallLoaderBinding bind(@NonNull View rootView) {
    // With a single child to find, a plain null check is used instead of a labeled block.
    int id = R.id.loader;
    LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is thrown.
    return new FragmentOfferwallLoaderBinding((ConstraintLayout) rootView, loader);
  }
}
