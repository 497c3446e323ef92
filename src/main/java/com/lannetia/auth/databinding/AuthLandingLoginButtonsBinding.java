/*
 * Binds the landing login-buttons layout. Its ConstraintLayout root holds two
 * HorizontalIconTextButton views, a FragmentContainerView and an included block wrapped in its own
 * TextAuthAlternativesBinding. Both inflate overloads end in bind, which looks up each required id
 * in a fixed order. bind either returns a fully populated binding or throws at the first id it
 * cannot find. FragmentAuthLandingBinding calls this bind on its auth_buttons child, so this
 * binding also serves as a nested part of the landing screen.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.auth.R;

import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class AuthLandingLoginButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextAuthAlternativesBinding alternativeLoginInfo;

  @NonNull
  public final HorizontalIconTextButton loginButton;

  @NonNull
  public final HorizontalIconTextButton registrationButton;

  @NonNull
  public final FragmentContainerView socialAuthContainer;

  private AuthLandingLoginButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextAuthAlternativesBinding alternativeLoginInfo,
      @NonNull HorizontalIconTextButton loginButton,
      @NonNull HorizontalIconTextButton registrationButton,
      @NonNull FragmentContainerView socialAuthContainer) {
    this.rootView = rootView;
    this.alternativeLoginInfo = alternativeLoginInfo;
    this.loginButton = loginButton;
    this.registrationButton = registrationButton;
    this.socialAuthContainer = socialAuthContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLandingLoginButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLandingLoginButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params yet returns the
    // inflated root. A true attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.auth_landing_login_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLandingLoginButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: each failed lookup breaks out with id holding the
    // id just tried. The checks therefore run in this order, and only the first missing view is
    // reported.
    missingId: {
      id = R.id.alternative_login_info;
      View alternativeLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (alternativeLoginInfo == null) {
        break missingId;
      }
      // The included layout's root is wrapped straight away, so alternativeLoginInfo exposes that
      // layout's own children rather than a bare View.
      TextAuthAlternativesBinding binding_alternativeLoginInfo = TextAuthAlternativesBinding.bind(alternativeLoginInfo);

      id = R.id.login_button;
      HorizontalIconTextButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registration_button;
      HorizontalIconTextButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.social_auth_container;
      FragmentContainerView socialAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialAuthContainer == null) {
        break missingId;
      }

      return new AuthLandingLoginButtonsBinding((ConstraintLayout) rootView,
          binding_alternativeLoginInfo, loginButton, registrationButton, socialAuthContainer);
    }
    // Example: with login_button absent, id is R.id.login_button here. The message then ends with
    // its resource name in package:type/entry form, ending in :id/login_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
