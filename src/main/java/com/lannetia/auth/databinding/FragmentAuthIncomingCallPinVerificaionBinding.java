/*
 * Binds the incoming-call verification screen: a ConstraintLayout with countdown and info
 * TextViews, a MaterialButton for errors, a LinearLayout token container and a localized info
 * text. inflate creates the tree and delegates to bind. bind resolves six child ids in a fixed
 * order and throws at the first one missing. The layout root is exposed twice, through getRoot and
 * through the root field, and both point to the same ConstraintLayout.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lannetia.auth.R;

import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentAuthIncomingCallPinVerificaionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final TextView incomingPhonePrefix;

  @NonNull
  public final TextView missedCallInfo;

  /**
   * This is the same object as rootView, taken by a cast in bind rather than found by id, so it
   * can never be missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout tokenContainer;

  @NonNull
  public final LocalizedTextView verificationInfoText;

  private FragmentAuthIncomingCallPinVerificaionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdown, @NonNull MaterialButton errorButton,
      @NonNull TextView incomingPhonePrefix, @NonNull TextView missedCallInfo,
      @NonNull ConstraintLayout root, @NonNull LinearLayout tokenContainer,
      @NonNull LocalizedTextView verificationInfoText) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.errorButton = errorButton;
    this.incomingPhonePrefix = incomingPhonePrefix;
    this.missedCallInfo = missedCallInfo;
    this.root = root;
    this.tokenContainer = tokenContainer;
    this.verificationInfoText = verificationInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthIncomingCallPinVerificaionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthIncomingCallPinVerificaionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps the returned view the inflated root. A true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_incoming_call_pin_verificaion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthIncomingCallPinVerificaionBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the last lookup tried. For example, a layout lacking token_container
    // passes the first four checks and the root cast, then throws naming token_container.
    missingId: {
      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.error_button;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.incoming_phone_prefix;
      TextView incomingPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (incomingPhonePrefix == null) {
        break missingId;
      }

      id = R.id.missed_call_info;
      TextView missedCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (missedCallInfo == null) {
        break missingId;
      }

      // The root view itself is the layout bound as "root".
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.token_container;
      LinearLayout tokenContainer = ViewBindings.findChildViewById(rootView, id);
      if (tokenContainer == null) {
        break missingId;
      }

      id = R.id.verification_info_text;
      LocalizedTextView verificationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (verificationInfoText == null) {
        break missingId;
      }

      // rootView is cast again here for the first parameter, so the constructor receives the same
      // ConstraintLayout as both rootView and root.
      return new FragmentAuthIncomingCallPinVerificaionBinding((ConstraintLayout) rootView,
          countdown, errorButton, incomingPhonePrefix, missedCallInfo, root, tokenContainer,
          verificationInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
