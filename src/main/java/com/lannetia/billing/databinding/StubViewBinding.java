/*
 * Gives typed access to the stub_view layout: a ConstraintLayout root holding a Lottie animation
 * view, an image and two text views. Either inflate overload ends in bind, which resolves all four
 * children by id before the private constructor runs, so a built binding carries no null views.
 * The first missing child instead ends in a NullPointerException carrying its resource name.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.billing.R;

public final class StubViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView backgroundAnimView;

  @NonNull
  public final TextView descriptionStub;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView titleStub;

  private StubViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView backgroundAnimView, @NonNull TextView descriptionStub,
      @NonNull AppCompatImageView image, @NonNull TextView titleStub) {
    this.rootView = rootView;
    this.backgroundAnimView = backgroundAnimView;
    this.descriptionStub = descriptionStub;
    this.image = image;
    this.titleStub = titleStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; the root is added to it
    // separately, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.stub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.background_anim_view;
      // Assigning the result to LottieAnimationView means a view of another class under
      // background_anim_view fails with ClassCastException, not with the missing-view error.
      LottieAnimationView backgroundAnimView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAnimView == null) {
        break missingId;
      }

      id = R.id.description_stub;
      TextView descriptionStub = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStub == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_stub;
      TextView titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      // rootView is cast only here, after all four lookups pass, so a root that is not a
      // ConstraintLayout still reports an absent child first if one is missing.
      return new StubViewBinding((ConstraintLayout) rootView, backgroundAnimView, descriptionStub,
          image, titleStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
