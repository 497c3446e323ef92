/*
 * Holds typed references to the seven child views of the fragment_offerwall_ironsource layout,
 * whose root must be a ConstraintLayout. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up each view by id and builds the object through the private constructor. A missing child stops
 * construction with a NullPointerException naming that resource, so every public field is non-null
 * once an instance exists.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.offerwall.R;

import drug.vokrug.uikit.widget.WavesView;
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class FragmentOfferwallIronsourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalIconTextButton button;

  @NonNull
  public final TextView descriptionStub;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final TextView titleStub;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to all the widgets it
   * references in the layout.
   */
  @NonNull
  public final Group viewGroupOfferwallAvailable;

  @NonNull
  public final WavesView waves;

  private FragmentOfferwallIronsourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalIconTextButton button, @NonNull TextView descriptionStub,
      @NonNull AppCompatImageView image, @NonNull LottieAnimationView loader,
      @NonNull TextView titleStub, @NonNull Group viewGroupOfferwallAvailable,
      @NonNull WavesView waves) {
    this.rootView = rootView;
    this.button = button;
    this.descriptionStub = descriptionStub;
    this.image = image;
    this.loader = loader;
    this.titleStub = titleStub;
    this.viewGroupOfferwallAvailable = viewGroupOfferwallAvailable;
    this.waves = waves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferwallIronsourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferwallIronsourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so parent only supplies layout params
    // when attachToParent is false; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_offerwall_ironsource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferwallIronsourceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The first lookup that returns null breaks out of this labeled block with id still holding
    // that view's id, skipping the constructor; reaching the return means all seven views were
    // found.
    missingId: {
      id = R.id.button;
      HorizontalIconTextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description_stub;
      TextView descriptionStub = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStub == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.title_stub;
      TextView titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.view_group_offerwall_available;
      Group viewGroupOfferwallAvailable = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupOfferwallAvailable == null) {
        break missingId;
      }

      id = R.id.waves;
      WavesView waves = ViewBindings.findChildViewById(rootView, id);
      if (waves == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException here.
      return new FragmentOfferwallIronsourceBinding((ConstraintLayout) rootView, button,
          descriptionStub, image, loader, titleStub, viewGroupOfferwallAvailable, waves);
    }
    // Reached only after a break; the failing id is turned into its full resource name in the
    // package:id/name form, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
