/*
 * Binds the rewarded-action loading layout, a ConstraintLayout root holding eleven named child
 * views. These are an animated background, a title, a description and an image, a loader area, an
 * error area, and close, repeat and cancel buttons with their wrappers. inflate() builds the view
 * tree and hands it to bind(), which looks up each child by id. The returned binding exposes every
 * child as a final public field, so callers use these fields instead of searching the tree.
 */
package com.lannetia.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lannetia.ads.R;

public final class FragmentRewardedActionLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView backgroundAnimView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final ConstraintLayout closeButtonWrapper;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout errorWrapper;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout loaderWrapper;

  @NonNull
  public final MaterialButton repeatButton;

  @NonNull
  public final ConstraintLayout repeatOrCancelButtonWrapper;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind(), which passes a view here only after it was found.
   */
  private FragmentRewardedActionLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView backgroundAnimView, @NonNull MaterialButton cancelButton,
      @NonNull AppCompatButton closeButton, @NonNull ConstraintLayout closeButtonWrapper,
      @NonNull TextView description, @NonNull ConstraintLayout errorWrapper,
      @NonNull ImageView image, @NonNull ConstraintLayout loaderWrapper,
      @NonNull MaterialButton repeatButton,
      @NonNull ConstraintLayout repeatOrCancelButtonWrapper, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundAnimView = backgroundAnimView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.closeButtonWrapper = closeButtonWrapper;
    this.description = description;
    this.errorWrapper = errorWrapper;
    this.image = image;
    this.loaderWrapper = loaderWrapper;
    this.repeatButton = repeatButton;
    this.repeatOrCancelButtonWrapper = repeatOrCancelButtonWrapper;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardedActionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardedActionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout params can be generated, but attaching happens separately, only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rewarded_action_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardedActionLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return, and carries the last assigned id
    // to the error path below. For example, if close_button is absent, id holds R.id.close_button
    // when the break runs, and that name ends up in the exception.
    missingId: {
      id = R.id.background_anim_view;
      // findChildViewById returns null when no child of rootView has the id, which is what
      // triggers the break.
      LottieAnimationView backgroundAnimView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAnimView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_wrapper;
      ConstraintLayout closeButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonWrapper == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_wrapper;
      ConstraintLayout errorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (errorWrapper == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader_wrapper;
      ConstraintLayout loaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loaderWrapper == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      MaterialButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.repeat_or_cancel_button_wrapper;
      ConstraintLayout repeatOrCancelButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrCancelButtonWrapper == null) {
        break missingId;
      }

      // To add a view to this binding, add a lookup to this chain, a field and a constructor
      // argument, all in matching order.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded; the cast assumes the layout's
      // top element is a ConstraintLayout.
      return new FragmentRewardedActionLoadingBinding((ConstraintLayout) rootView,
          backgroundAnimView, cancelButton, closeButton, closeButtonWrapper, description, errorWrapper,
          image, loaderWrapper, repeatButton, repeatOrCancelButtonWrapper, title);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // which view the layout lacks. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
