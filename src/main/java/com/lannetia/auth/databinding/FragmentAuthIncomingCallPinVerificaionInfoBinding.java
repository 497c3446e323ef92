/*
 * Binds the verification info layout: a ConstraintLayout with a MaterialButton to start
 * verification, an ImageView, and two LocalizedTextView fields for text and title. Either inflate
 * overload builds the tree from its layout resource and passes the root to bind. bind looks up
 * start_verification_button, verification_info_image, verification_info_text and
 * verification_info_title in that order. It returns a binding only when all four are present.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lannetia.auth.R;

import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentAuthIncomingCallPinVerificaionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton startVerificationButton;

  @NonNull
  public final ImageView verificationInfoImage;

  @NonNull
  public final LocalizedTextView verificationInfoText;

  @NonNull
  public final LocalizedTextView verificationInfoTitle;

  private FragmentAuthIncomingCallPinVerificaionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton startVerificationButton, @NonNull ImageView verificationInfoImage,
      @NonNull LocalizedTextView verificationInfoText,
      @NonNull LocalizedTextView verificationInfoTitle) {
    this.rootView = rootView;
    this.startVerificationButton = startVerificationButton;
    this.verificationInfoImage = verificationInfoImage;
    this.verificationInfoText = verificationInfoText;
    this.verificationInfoTitle = verificationInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthIncomingCallPinVerificaionInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthIncomingCallPinVerificaionInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without being attached to, so bind receives the inflated root
    // rather than the parent. Attaching then happens by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_incoming_call_pin_verificaion_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthIncomingCallPinVerificaionInfoBinding bind(@NonNull View rootView) {
    int id;
    // If only verification_info_title is absent, the first three checks pass. The break then
    // leaves id at R.id.verification_info_title, which the exception names.
    missingId: {
      id = R.id.start_verification_button;
      MaterialButton startVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (startVerificationButton == null) {
        break missingId;
      }

      id = R.id.verification_info_image;
      ImageView verificationInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (verificationInfoImage == null) {
        break missingId;
      }

      id = R.id.verification_info_text;
      LocalizedTextView verificationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (verificationInfoText == null) {
        break missingId;
      }

      id = R.id.verification_info_title;
      LocalizedTextView verificationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationInfoTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and the four views are passed in the order they
      // were looked up.
      return new FragmentAuthIncomingCallPinVerificaionInfoBinding((ConstraintLayout) rootView,
          startVerificationButton, verificationInfoImage, verificationInfoText,
          verificationInfoTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. The NullPointerException surfaces the gap at bind time instead of leaving a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
