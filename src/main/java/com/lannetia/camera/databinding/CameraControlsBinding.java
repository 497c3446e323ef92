/*
 * Holds the camera_controls layout's root and its flash, shutter and switch-camera buttons.
 * inflate creates the tree and passes it to bind, which looks up each button by id and fails at
 * once if any is absent. So every public field is non-null once construction succeeds.
 */
package com.lannetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.camera.R;

public final class CameraControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton cameraFlashButton;

  /**
   * Not a child: this is rootView itself, exposed under the container's own name.
   */
  @NonNull
  public final ConstraintLayout cameraUiContainer;

  @NonNull
  public final AppCompatImageButton shutterButton;

  @NonNull
  public final AppCompatImageButton switchCamera;

  private CameraControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton cameraFlashButton, @NonNull ConstraintLayout cameraUiContainer,
      @NonNull AppCompatImageButton shutterButton, @NonNull AppCompatImageButton switchCamera) {
    this.rootView = rootView;
    this.cameraFlashButton = cameraFlashButton;
    this.cameraUiContainer = cameraUiContainer;
    this.shutterButton = shutterButton;
    this.switchCamera = switchCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent needs a non-null parent; with a null parent, parent.addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.camera_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraControlsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.camera_flash_button;
      // The cast throws ClassCastException if the view with this id is not an
      // AppCompatImageButton.
      AppCompatImageButton cameraFlashButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cameraFlashButton == null) {
        break missingId;
      }

      ConstraintLayout cameraUiContainer = (ConstraintLayout) rootView;

      id = R.id.shutter_button;
      AppCompatImageButton shutterButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      AppCompatImageButton switchCamera =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      return new CameraControlsBinding((ConstraintLayout) rootView, cameraFlashButton,
          cameraUiContainer, shutterButton, switchCamera);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name, so a layout lacking
    // shutter_button reports a name ending in id/shutter_button. Lookups run in field order, so
    // only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
