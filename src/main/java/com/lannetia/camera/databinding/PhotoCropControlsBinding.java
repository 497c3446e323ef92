/*
 * Binds the photo_crop_controls layout: a TouchImageView photo, a crop view, four shadow views, a
 * help label, and load and repeat buttons with their labels, all under a ConstraintLayout root.
 * inflate creates the tree and hands it to bind. bind finds the eleven children one by one in
 * field order and throws, naming the first one absent. photoConfirmContainer is not looked up,
 * since it is the root itself.
 */
package com.lannetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.camera.R;

import drug.vokrug.uikit.widget.touchimageview.TouchImageView;

public final class PhotoCropControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so no cast is applied and any view type with this id is accepted; the
   * same holds for cropView and the other shadows.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final View cropView;

  @NonNull
  public final AppCompatTextView helpLabel;

  @NonNull
  public final View leftShadow;

  @NonNull
  public final AppCompatImageButton loadBtn;

  @NonNull
  public final AppCompatTextView loadLabel;

  /**
   * Unlike the photo in PhotoConfirmControlsBinding, this is a TouchImageView, so the view with id
   * photo here must be of that type.
   */
  @NonNull
  public final TouchImageView photo;

  /**
   * Same object as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout photoConfirmContainer;

  @NonNull
  public final AppCompatImageButton repeatBtn;

  @NonNull
  public final AppCompatTextView repeatLabel;

  @NonNull
  public final View rightShadow;

  @NonNull
  public final View topShadow;

  private PhotoCropControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomShadow, @NonNull View cropView, @NonNull AppCompatTextView helpLabel,
      @NonNull View leftShadow, @NonNull AppCompatImageButton loadBtn,
      @NonNull AppCompatTextView loadLabel, @NonNull TouchImageView photo,
      @NonNull ConstraintLayout photoConfirmContainer, @NonNull AppCompatImageButton repeatBtn,
      @NonNull AppCompatTextView repeatLabel, @NonNull View rightShadow, @NonNull View topShadow) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.cropView = cropView;
    this.helpLabel = helpLabel;
    this.leftShadow = leftShadow;
    this.loadBtn = loadBtn;
    this.loadLabel = loadLabel;
    this.photo = photo;
    this.photoConfirmContainer = photoConfirmContainer;
    this.repeatBtn = repeatBtn;
    this.repeatLabel = repeatLabel;
    this.rightShadow = rightShadow;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCropControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCropControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root, not parent.
    // Attaching happens through addView only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.photo_crop_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCropControlsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, the exception below can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.bottom_shadow;
      // findChildViewById returns null when no matching view is found, which triggers the break.
      // For example, a layout without bottom_shadow fails here before any later view is checked.
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.crop_view;
      View cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.help_label;
      AppCompatTextView helpLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.left_shadow;
      View leftShadow = ViewBindings.findChildViewById(rootView, id);
      if (leftShadow == null) {
        break missingId;
      }

      id = R.id.load_btn;
      AppCompatImageButton loadBtn =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (loadBtn == null) {
        break missingId;
      }

      id = R.id.load_label;
      AppCompatTextView loadLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadLabel == null) {
        break missingId;
      }

      id = R.id.photo;
      // Throws ClassCastException if the view with id photo is not a TouchImageView.
      TouchImageView photo = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // No lookup or null check is made because this is the root, which is cast again in the
      // constructor call below.
      ConstraintLayout photoConfirmContainer = (ConstraintLayout) rootView;

      id = R.id.repeat_btn;
      AppCompatImageButton repeatBtn =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (repeatBtn == null) {
        break missingId;
      }

      id = R.id.repeat_label;
      AppCompatTextView repeatLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (repeatLabel == null) {
        break missingId;
      }

      id = R.id.right_shadow;
      View rightShadow = ViewBindings.findChildViewById(rootView, id);
      if (rightShadow == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new PhotoCropControlsBinding((ConstraintLayout) rootView, bottomShadow, cropView,
          helpLabel, leftShadow, loadBtn, loadLabel, photo, photoConfirmContainer, repeatBtn,
          repeatLabel, rightShadow, topShadow);
    }
    // Reached only through a break. getResourceName gives a "package:type/entry" name, such as one
    // ending in id/top_shadow when that last view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
