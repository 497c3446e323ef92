/*
 * Binds the social sign-in screen layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes it to bind. bind looks up every
 * required child by id and fails fast if one is absent. The result holds the root
 * ConstraintLayout, six sign-in buttons and a barrier, all fixed at construction, so callers reach
 * the views through these final fields or getRoot.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.auth.R;

import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class FragmentSocialAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalIconTextButton facebookButton;

  @NonNull
  public final HorizontalIconTextButton googleButton;

  @NonNull
  public final HorizontalIconTextButton huaweiButton;

  @NonNull
  public final HorizontalIconTextButton okButton;

  /**
   * Same object as rootView: bind casts the inflated root itself, so this is the outer container,
   * not a child found by id.
   */
  @NonNull
  public final ConstraintLayout socialAuthContainer;

  /**
   * Barrier child from the layout; it is looked up like the buttons, so its absence also makes
   * bind fail.
   */
  @NonNull
  public final Barrier topLevelButtonsBarrier;

  @NonNull
  public final HorizontalIconTextButton vkButton;

  @NonNull
  public final HorizontalIconTextButton yandexButton;

  private FragmentSocialAuthLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalIconTextButton facebookButton,
      @NonNull HorizontalIconTextButton googleButton, @NonNull HorizontalIconTextButton huaweiButton,
      @NonNull HorizontalIconTextButton okButton, @NonNull ConstraintLayout socialAuthContainer,
      @NonNull Barrier topLevelButtonsBarrier, @NonNull HorizontalIconTextButton vkButton,
      @NonNull HorizontalIconTextButton yandexButton) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.huaweiButton = huaweiButton;
    this.okButton = okButton;
    this.socialAuthContainer = socialAuthContainer;
    this.topLevelButtonsBarrier = topLevelButtonsBarrier;
    this.vkButton = vkButton;
    this.yandexButton = yandexButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only supplies layout parameters; when
   * attachToParent is true the root is added explicitly with addView, and in both cases bind then
   * does the id lookups.
   */
  @NonNull
  public static FragmentSocialAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout: the final cast throws ClassCastException otherwise, and
   * that happens only after all the lookups pass.
   */
  @NonNull
  public static FragmentSocialAuthLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the one that failed.
    // If both google_button and vk_button were absent, the block stops at google_button and the
    // message names only that one.
    missingId: {
      id = R.id.facebook_button;
      HorizontalIconTextButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.google_button;
      HorizontalIconTextButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.huawei_button;
      HorizontalIconTextButton huaweiButton = ViewBindings.findChildViewById(rootView, id);
      if (huaweiButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HorizontalIconTextButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so it cannot be missing and id keeps the
      // last checked value.
      ConstraintLayout socialAuthContainer = (ConstraintLayout) rootView;

      id = R.id.top_level_buttons_barrier;
      Barrier topLevelButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topLevelButtonsBarrier == null) {
        break missingId;
      }

      id = R.id.vk_button;
      HorizontalIconTextButton vkButton = ViewBindings.findChildViewById(rootView, id);
      if (vkButton == null) {
        break missingId;
      }

      id = R.id.yandex_button;
      HorizontalIconTextButton yandexButton = ViewBindings.findChildViewById(rootView, id);
      if (yandexButton == null) {
        break missingId;
      }

      return new FragmentSocialAuthLayoutBinding((ConstraintLayout) rootView, facebookButton,
          googleButton, huaweiButton, okButton, socialAuthContainer, topLevelButtonsBarrier,
          vkButton, yandexButton);
    }
    // getResourceName turns the numeric id into its resource name for the message; it runs only
    // when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
