/*
 * Wraps the app_name layout, whose entire content is one LocalizedGradientTextView. Because the
 * root is the title view, bind performs no child lookup. It only rejects a null root and casts it,
 * so rootView and appTitle end up pointing at the same object.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetia.auth.R;

import drug.vokrug.uikit.widget.text.LocalizedGradientTextView;

public final class AppNameBinding implements ViewBinding {
  @NonNull
  private final LocalizedGradientTextView rootView;

  @NonNull
  public final LocalizedGradientTextView appTitle;

  private AppNameBinding(@NonNull LocalizedGradientTextView rootView,
      @NonNull LocalizedGradientTextView appTitle) {
    this.rootView = rootView;
    this.appTitle = appTitle;
  }

  @Override
  @NonNull
  public LocalizedGradientTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNameBinding bind(@NonNull View rootView) {
    // This check is explicit because no findChildViewById call exists to fail first; without it, a
    // null root would pass the casts and yield a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LocalizedGradientTextView appTitle = (LocalizedGradientTextView) rootView;

    return new AppNameBinding((LocalizedGradientTextView) rootView, appTitle);
  }
}
