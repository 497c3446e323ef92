/*
 * Wraps the viewfinder_crop layout, a ConstraintLayout root with one child, viewFinder. bind looks
 * that child up by id and either returns the holder or throws, naming the missing id.
 */
package com.lannetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.camera.R;

public final class ViewfinderCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type carrying the view_finder id passes without a cast.
   */
  @NonNull
  public final View viewFinder;

  private ViewfinderCropBinding(@NonNull ConstraintLayout rootView, @NonNull View viewFinder) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewfinderCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewfinderCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root instead of parent; passing true
    // for attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.viewfinder_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewfinderCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_finder;
      View viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewfinderCropBinding((ConstraintLayout) rootView, viewFinder);
    }
    // Reached only if view_finder was not found; id still holds R.id.view_finder for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
