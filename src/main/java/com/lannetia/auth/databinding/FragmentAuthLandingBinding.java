/*
 * Binds the auth landing screen. Its root may be of any View type and holds the agreement
 * container, two included sections wrapped in AppNameAndMottoBinding and
 * AuthLandingLoginButtonsBinding, a WavesView, a landing ImageView and an optional Guideline. bind
 * walks the ids in a fixed order, building nested bindings as it goes, and throws at the first
 * required id that is missing. Only the guideline may be absent, which leaves its field null. The
 * login buttons are reached through authButtons, whose own bind runs from here.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.auth.R;

import drug.vokrug.uikit.widget.WavesView;

public final class FragmentAuthLandingBinding implements ViewBinding {
  /**
   * This field is typed as plain View and passed to the constructor uncast, so bind accepts
   * whatever root class the inflated layout uses.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView agreement;

  @NonNull
  public final AppNameAndMottoBinding appName;

  @NonNull
  public final AuthLandingLoginButtonsBinding authButtons;

  @NonNull
  public final WavesView backgroundAnimView;

  /**
   * Null when the inflated layout has no guideline, so callers must check before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ImageView landingBanner;

  private FragmentAuthLandingBinding(@NonNull View rootView,
      @NonNull FragmentContainerView agreement, @NonNull AppNameAndMottoBinding appName,
      @NonNull AuthLandingLoginButtonsBinding authButtons,
      @NonNull WavesView backgroundAnimView, @Nullable Guideline guideline,
      @NonNull ImageView landingBanner) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.appName = appName;
    this.authButtons = authButtons;
    this.backgroundAnimView = backgroundAnimView;
    this.guideline = guideline;
    this.landingBanner = landingBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps the returned view the inflated root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_auth_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement;
      FragmentContainerView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.app_name;
      View appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }
      AppNameAndMottoBinding binding_appName = AppNameAndMottoBinding.bind(appName);

      id = R.id.auth_buttons;
      View authButtons = ViewBindings.findChildViewById(rootView, id);
      if (authButtons == null) {
        break missingId;
      }
      // The nested bind applies its own required-id checks to the auth_buttons subtree.
      // alternative_login_info, login_button, registration_button and social_auth_container must
      // all exist inside it, or that bind throws first.
      AuthLandingLoginButtonsBinding binding_authButtons = AuthLandingLoginButtonsBinding.bind(authButtons);

      id = R.id.background_anim_view;
      WavesView backgroundAnimView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAnimView == null) {
        break missingId;
      }

      // The guideline is optional and exists only in some layout variants.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // id must be reassigned here because the guideline lookup above does not touch it. Without
      // this, a missing banner would be reported under background_anim_view.
      id = R.id.landing_banner;
      ImageView landingBanner = ViewBindings.findChildViewById(rootView, id);
      if (landingBanner == null) {
        break missingId;
      }

      return new FragmentAuthLandingBinding(rootView, agreement, binding_appName,
          binding_authButtons, backgroundAnimView, guideline, landingBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
