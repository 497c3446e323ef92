/*
 * Binds the layout for the alternative sign-in text, a single LocalizedTextView that is both the
 * root and the one exposed field. inflate builds the view from the layout resource and optionally
 * adds it to a parent. bind then wraps that view without any id lookup, so nothing can be reported
 * missing.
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

public final class TextAuthAlternativesBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than searching
   * children.
   */
  @NonNull
  public final LocalizedTextView alternativeLoginInfo;

  private TextAuthAlternativesBinding(@NonNull LocalizedTextView rootView,
      @NonNull LocalizedTextView alternativeLoginInfo) {
    this.rootView = rootView;
    this.alternativeLoginInfo = alternativeLoginInfo;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAuthAlternativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextAuthAlternativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_auth_alternatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAuthAlternativesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast twice, here and in the constructor call, yielding the same reference; a
    // root of another type throws ClassCastException at this line.
    LocalizedTextView alternativeLoginInfo = (LocalizedTextView) rootView;

    return new TextAuthAlternativesBinding((LocalizedTextView) rootView, alternativeLoginInfo);
  }
}
