/*
 * View binding for the offerwall fragment layout. inflate builds the hierarchy, optionally
 * attaches it to a parent, and hands it to bind, which looks up seven required children by id and
 * stores typed references to them. If any lookup fails, bind throws a NullPointerException naming
 * the missing resource instead of returning a partial binding.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.offerwall.R;

import drug.vokrug.uikit.widget.WavesView;
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class FragmentOfferwallBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top element must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalIconTextButton button;

  @NonNull
  public final TextView descriptionStub;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final TextView titleStub;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references at once.
   */
  @NonNull
  public final Group viewGroupOfferwallAvailable;

  @NonNull
  public final WavesView waves;

  private FragmentOfferwallBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalIconTextButton button, @NonNull TextView descriptionStub,
      @NonNull AppCompatImageView image, @NonNull LottieAnimationView loader,
      @NonNull TextView titleStub, @NonNull Group viewGroupOfferwallAvailable,
      @NonNull WavesView waves) {
    this.rootView = rootView;
    this.button = button;
    this.descriptionStub = descriptionStub;
    this.image = image;
    this.loader = loader;
    this.titleStub = titleStub;
    this.viewGroupOfferwallAvailable = viewGroupOfferwallAvailable;
    this.waves = waves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferwallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferwallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the root returned is always the inflated view
    // itself; attaching happens separately below, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_offerwall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferwallBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just tried, so after a break it names the exact view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.button;
      HorizontalIconTextButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description_stub;
      TextView descriptionStub = rootView.findViewById(id);
      if (descriptionStub == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.title_stub;
      TextView titleStub = rootView.findViewById(id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.view_group_offerwall_available;
      Group viewGroupOfferwallAvailable = rootView.findViewById(id);
      if (viewGroupOfferwallAvailable == null) {
        break missingId;
      }

      id = R.id.waves;
      WavesView waves = rootView.findViewById(id);
      if (waves == null) {
        break missingId;
      }

      // The returned binding only holds these references; bind makes no other changes to the
      // views.
      return new FragmentOfferwallBinding((ConstraintLayout) rootView, button, descriptionStub,
          image, loader, titleStub, viewGroupOfferwallAvailable, waves);
    }
    // getResourceName gives the full resource name for the id, which makes the error message
    // identify the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
