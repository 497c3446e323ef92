/*
 * Binds the dialog_fragment_sales layout to nine typed child views, among them an animation, a
 * countdown timer, a scroll container and a container that hosts a nested fragment. inflate()
 * creates the view tree without attaching it during inflation, optionally adds it to the parent
 * afterwards, and hands it to bind(). bind() resolves the children in a fixed order and stops at
 * the first absent one, throwing a NullPointerException that names its resource. The object keeps
 * only view references.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.billing.R;

import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView;

public final class DialogFragmentSalesBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bgWave;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final CountdownTimerView countdownTimer;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconBg;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Only the host view for a fragment; this binding places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView showcaseContainer;

  @NonNull
  public final TextView title;

  private DialogFragmentSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bgWave, @NonNull AppCompatButton continueButton,
      @NonNull CountdownTimerView countdownTimer, @NonNull TextView description,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iconBg,
      @NonNull NestedScrollView scrollContent, @NonNull FragmentContainerView showcaseContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgWave = bgWave;
    this.continueButton = continueButton;
    this.countdownTimer = countdownTimer;
    this.description = description;
    this.icon = icon;
    this.iconBg = iconBg;
    this.scrollContent = scrollContent;
    this.showcaseContainer = showcaseContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so the parent only supplies layout params.
    // The later addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. For example, if both countdown_timer and title are absent, the
      // message names countdown_timer because its check runs third and title's runs ninth.
      id = R.id.bg_wave;
      LottieAnimationView bgWave = ViewBindings.findChildViewById(rootView, id);
      if (bgWave == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      CountdownTimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_bg;
      AppCompatImageView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.showcase_container;
      // Must be present even when no fragment will be shown, or bind() fails here.
      FragmentContainerView showcaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (showcaseContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type raises ClassCastException
      // instead of the missing-view error.
      return new DialogFragmentSalesBinding((ConstraintLayout) rootView, bgWave, continueButton,
          countdownTimer, description, icon, iconBg, scrollContent, showcaseContainer, title);
    }
    // When break jumps here, id still holds the lookup that failed, and getResourceName renders it
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
