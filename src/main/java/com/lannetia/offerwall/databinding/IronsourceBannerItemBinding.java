/*
 * Holds typed references to the five child views of the ironsource_banner_item layout, including a
 * nested container, an icon, a button and two text views. inflate creates the view tree and hands
 * it to bind. bind checks each view in a fixed order and either builds the binding or throws for
 * the first one it cannot find. After construction all fields are non-null and fixed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lannetia.offerwall.R;

public final class IronsourceBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up among the root's children, so it is a separate layout from the one returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton offerwallButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private IronsourceBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull AppCompatImageView icon,
      @NonNull MaterialButton offerwallButton, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.icon = icon;
    this.offerwallButton = offerwallButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IronsourceBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IronsourceBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater; parent
    // must be non-null when it is true.
    View root = inflater.inflate(R.layout.ironsource_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IronsourceBannerItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in the order banner_container, icon, offerwall_button, text, title; if both icon
    // and title were absent, only icon would be reported because the block exits at the first
    // null.
    missingId: {
      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.offerwall_button;
      MaterialButton offerwallButton = ViewBindings.findChildViewById(rootView, id);
      if (offerwallButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a ConstraintLayout root.
      return new IronsourceBannerItemBinding((ConstraintLayout) rootView, bannerContainer, icon,
          offerwallButton, text, title);
    }
    // Converts the id of the view that was not found into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
