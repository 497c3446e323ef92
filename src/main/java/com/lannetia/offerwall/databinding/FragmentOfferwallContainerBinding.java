/*
 * View binding for fragment_offerwall_container, whose binding has no child views, so it holds
 * only the root ConstraintLayout. inflate() builds the layout and hands the root to bind(), which
 * checks it for null and wraps it.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lannetia.offerwall.R;

public final class FragmentOfferwallContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentOfferwallContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferwallContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferwallContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that bind() gets
    // this layout's root.
    View root = inflater.inflate(R.layout.fragment_offerwall_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferwallContainerBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind() makes; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout and throws ClassCastException otherwise.
    return new FragmentOfferwallContainerBinding((ConstraintLayout) rootView);
  }
}
