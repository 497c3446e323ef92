/*
 * Wraps the auth_alternative_enter_text layout, a single LocalizedTextView root with no child
 * views, so the binding exposes nothing beyond getRoot. inflate builds the view, and bind
 * null-checks it and casts it; a root of any other type raises a ClassCastException.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetia.auth.R;

import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class AuthAlternativeEnterTextBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  private AuthAlternativeEnterTextBinding(@NonNull LocalizedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthAlternativeEnterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthAlternativeEnterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_alternative_enter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthAlternativeEnterTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AuthAlternativeEnterTextBinding((LocalizedTextView) rootView);
  }
}
