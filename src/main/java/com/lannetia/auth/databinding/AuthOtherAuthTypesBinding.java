/*
 * Binds a LinearLayout-rooted layout holding three included blocks, fb, ok and vk. Each block is
 * wrapped in an AuthBtnWithIconBinding, so callers reach its inner views through one object.
 * inflate creates the layout and hands its root to bind. bind resolves the three ids in that order
 * and either builds the binding or throws, naming the first id that is absent.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.auth.R;

public final class AuthOtherAuthTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthBtnWithIconBinding fb;

  @NonNull
  public final AuthBtnWithIconBinding ok;

  @NonNull
  public final AuthBtnWithIconBinding vk;

  private AuthOtherAuthTypesBinding(@NonNull LinearLayout rootView, @NonNull AuthBtnWithIconBinding fb,
      @NonNull AuthBtnWithIconBinding ok, @NonNull AuthBtnWithIconBinding vk) {
    this.rootView = rootView;
    this.fb = fb;
    this.ok = ok;
    this.vk = vk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthOtherAuthTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthOtherAuthTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false and the parent supplied, the returned view stays the inflated root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.auth_other_auth_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthOtherAuthTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fb;
      View fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }
      // Each child is wrapped as soon as it is found, before the next lookup. If a later id is
      // missing, the method still throws below, and the wrappers built so far are dropped.
      AuthBtnWithIconBinding binding_fb = AuthBtnWithIconBinding.bind(fb);

      id = R.id.ok;
      View ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }
      AuthBtnWithIconBinding binding_ok = AuthBtnWithIconBinding.bind(ok);

      id = R.id.vk;
      View vk = ViewBindings.findChildViewById(rootView, id);
      if (vk == null) {
        break missingId;
      }
      AuthBtnWithIconBinding binding_vk = AuthBtnWithIconBinding.bind(vk);

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new AuthOtherAuthTypesBinding((LinearLayout) rootView, binding_fb, binding_ok,
          binding_vk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
