/*
 * Holds the photo_confirm_controls layout: an image view, load and repeat buttons with their text
 * labels, and the ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * looks up the five children in field order and keeps the id it is working on in id. On the first
 * miss it leaves the block and throws with that view's resource name.
 */
package com.lannetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.camera.R;

public final class PhotoConfirmControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton loadBtn;

  @NonNull
  public final AppCompatTextView loadLabel;

  @NonNull
  public final AppCompatImageView photo;

  /**
   * Alias of rootView, not a separate child; bind assigns it from the root cast.
   */
  @NonNull
  public final ConstraintLayout photoConfirmContainer;

  @NonNull
  public final AppCompatImageButton repeatBtn;

  @NonNull
  public final AppCompatTextView repeatLabel;

  private PhotoConfirmControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton loadBtn, @NonNull AppCompatTextView loadLabel,
      @NonNull AppCompatImageView photo, @NonNull ConstraintLayout photoConfirmContainer,
      @NonNull AppCompatImageButton repeatBtn, @NonNull AppCompatTextView repeatLabel) {
    this.rootView = rootView;
    this.loadBtn = loadBtn;
    this.loadLabel = loadLabel;
    this.photo = photo;
    this.photoConfirmContainer = photoConfirmContainer;
    this.repeatBtn = repeatBtn;
    this.repeatLabel = repeatLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoConfirmControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoConfirmControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of parent, while still using
    // parent's layout parameters. The addView call below does the attaching when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_confirm_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoConfirmControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first. A null result breaks out with id still naming this view, so a
      // missing load_label leaves id equal to R.id.load_label.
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
      AppCompatImageView photo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Because this is the root itself, no null check is made. A root that is not a
      // ConstraintLayout throws ClassCastException here.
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

      return new PhotoConfirmControlsBinding((ConstraintLayout) rootView, loadBtn, loadLabel, photo,
          photoConfirmContainer, repeatBtn, repeatLabel);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
