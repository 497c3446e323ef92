/*
 * Binds the auth_btn_with_icon layout: a FrameLayout root that contains an icon ImageView and an
 * included auth_btn button. bind looks up icon, then the view with id registration_button_text,
 * and wraps that view in its own AuthBtnBinding, so callers reach the button through
 * registrationButtonText.getRoot(). A missing child ends in a NullPointerException that names its
 * id.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.auth.R;

public final class AuthBtnWithIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding for the included button layout, rather than a raw view.
   */
  @NonNull
  public final AuthBtnBinding registrationButtonText;

  private AuthBtnWithIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull AuthBtnBinding registrationButtonText) {
    this.rootView = rootView;
    this.icon = icon;
    this.registrationButtonText = registrationButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthBtnWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthBtnWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_btn_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthBtnWithIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.registration_button_text;
      // Found as a plain View because its type is checked later by AuthBtnBinding.bind, which
      // casts it to Button.
      View registrationButtonText = ViewBindings.findChildViewById(rootView, id);
      if (registrationButtonText == null) {
        break missingId;
      }
      AuthBtnBinding binding_registrationButtonText = AuthBtnBinding.bind(registrationButtonText);

      return new AuthBtnWithIconBinding((FrameLayout) rootView, icon,
          binding_registrationButtonText);
    }
    // Reached only through a break, with id holding either icon or registration_button_text
    // depending on which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
