/*
 * Binds the personal-data confirmation layout: a ConstraintLayout holding a FragmentContainerView
 * named agreement, a LocalizedTextView caption and a HorizontalIconTextButton to continue. Either
 * inflate overload builds the view tree from R.layout.bs_personal_data_confirm and delegates to
 * bind. bind checks agreement, caption and continue_button in that order. Callers read the views
 * through final public fields, and the binding stores nothing else.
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

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class BsPersonalDataConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView agreement;

  @NonNull
  public final LocalizedTextView caption;

  @NonNull
  public final HorizontalIconTextButton continueButton;

  private BsPersonalDataConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView agreement, @NonNull LocalizedTextView caption,
      @NonNull HorizontalIconTextButton continueButton) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.caption = caption;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsPersonalDataConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsPersonalDataConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps the returned view the inflated root. A
    // true attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.bs_personal_data_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsPersonalDataConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming exactly the view
    // that was not found.
    missingId: {
      id = R.id.agreement;
      FragmentContainerView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.caption;
      LocalizedTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.continue_button;
      HorizontalIconTextButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null views, which is what
      // lets every field carry @NonNull. The cast needs a ConstraintLayout root.
      return new BsPersonalDataConfirmBinding((ConstraintLayout) rootView, agreement, caption,
          continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
