/*
 * Binds the fragment_camera layout: a ConstraintLayout root holding a PreviewView and a
 * ViewfinderCropView. inflate builds the tree and passes it to bind, which finds both children by
 * id and throws, naming the first one absent. Callers therefore get either a complete holder or an
 * exception.
 */
package com.lannetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.camera.R;
import com.lannetia.camera.camerax.ViewfinderCropView;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ViewfinderCropView viewFinderCropped;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull PreviewView previewView,
      @NonNull ViewfinderCropView viewFinderCropped) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.previewView = previewView;
    this.viewFinderCropped = viewFinderCropped;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root even when parent is given. This lets
    // parent supply layout parameters while attaching stays explicit.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast throws ClassCastException when the root is not a ConstraintLayout. Because it
      // comes first, a wrongly typed root fails before any lookup runs.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      id = R.id.preview_view;
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.view_finder_cropped;
      ViewfinderCropView viewFinderCropped =
          (ViewfinderCropView) ViewBindings.findChildViewById(rootView, id);
      if (viewFinderCropped == null) {
        break missingId;
      }

      return new FragmentCameraBinding((ConstraintLayout) rootView, cameraContainer, previewView,
          viewFinderCropped);
    }
    // Reached only through a break; id then holds whichever of preview_view or view_finder_cropped
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
