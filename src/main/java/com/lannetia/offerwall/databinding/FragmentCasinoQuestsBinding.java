/*
 * View binding for the fragment_casino_quests screen layout. It exposes a constraint Group, a
 * Lottie loader animation, a FragmentContainerView for a promo banner and the quests RecyclerView,
 * all under a ConstraintLayout root. inflate() builds the layout and passes its root to bind().
 * bind() resolves each child by id in declaration order and returns the binding only when all four
 * exist; otherwise it throws with the first missing id's resource name.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.offerwall.R;

public final class FragmentCasinoQuestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * one field can show or hide the whole set.
   */
  @NonNull
  public final Group groupQuestsAvailable;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final FragmentContainerView promoBanner;

  @NonNull
  public final RecyclerView questsList;

  private FragmentCasinoQuestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupQuestsAvailable, @NonNull LottieAnimationView loader,
      @NonNull FragmentContainerView promoBanner, @NonNull RecyclerView questsList) {
    this.rootView = rootView;
    this.groupQuestsAvailable = groupQuestsAvailable;
    this.loader = loader;
    this.promoBanner = promoBanner;
    this.questsList = questsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasinoQuestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasinoQuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; with true, inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.fragment_casino_quests, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasinoQuestsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // The lookup order decides which id is reported when several are absent;
    // group_quests_available is checked first.
    missingId: {
      id = R.id.group_quests_available;
      Group groupQuestsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (groupQuestsAvailable == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.promo_banner;
      // The container view is only located here; placing a fragment into it is left to the code
      // using this binding.
      FragmentContainerView promoBanner = ViewBindings.findChildViewById(rootView, id);
      if (promoBanner == null) {
        break missingId;
      }

      id = R.id.quests_list;
      RecyclerView questsList = ViewBindings.findChildViewById(rootView, id);
      if (questsList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentCasinoQuestsBinding((ConstraintLayout) rootView, groupQuestsAvailable,
          loader, promoBanner, questsList);
    }
    // Converting the id to its resource name makes the exception identify the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
