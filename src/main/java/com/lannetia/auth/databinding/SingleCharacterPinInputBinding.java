/*
 * Wraps the PIN-entry layout, whose root is a single AppCompatEditText, so the binding has no
 * child lookups: inflate creates the view, optionally attaches it to the parent, and bind just
 * casts the root.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.lannetia.auth.R;

public final class SingleCharacterPinInputBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  private SingleCharacterPinInputBinding(@NonNull AppCompatEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCharacterPinInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the parent only supplies layout params; when requested,
   * attaching is done by addView before binding.
   */
  @NonNull
  public static SingleCharacterPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_character_pin_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCharacterPinInputBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView, while a non-null view that
    // is not an AppCompatEditText fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleCharacterPinInputBinding((AppCompatEditText) rootView);
  }
}
