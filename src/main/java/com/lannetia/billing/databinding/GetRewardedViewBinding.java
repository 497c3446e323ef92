/*
 * Gives typed access to the views of the get_rewarded_view layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up every required child by id
 * and only then calls the private constructor. Any instance that exists therefore holds six
 * non-null child views plus the root. If a child is missing, bind throws a NullPointerException
 * naming that child's id.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.billing.R;

import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class GetRewardedViewBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot returns it so the caller can
   * place the inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalIconTextButton adsButton;

  @NonNull
  public final TextView coinsCountText;

  @NonNull
  public final AppCompatImageView icCoin;

  @NonNull
  public final AppCompatImageView icCoinBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subText;

  private GetRewardedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalIconTextButton adsButton, @NonNull TextView coinsCountText,
      @NonNull AppCompatImageView icCoin, @NonNull AppCompatImageView icCoinBg,
      @NonNull ProgressBar progressBar, @NonNull TextView subText) {
    this.rootView = rootView;
    this.adsButton = adsButton;
    this.coinsCountText = coinsCountText;
    this.icCoin = icCoin;
    this.icCoinBg = icCoinBg;
    this.progressBar = progressBar;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetRewardedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetRewardedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.get_rewarded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetRewardedViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ads_button;
      // Each lookup searches the root's children. The first null skips the constructor with id
      // still holding the id just tried, and any views already found are dropped.
      HorizontalIconTextButton adsButton = ViewBindings.findChildViewById(rootView, id);
      if (adsButton == null) {
        break missingId;
      }

      id = R.id.coins_count_text;
      TextView coinsCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinsCountText == null) {
        break missingId;
      }

      id = R.id.ic_coin;
      AppCompatImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_coin_bg;
      AppCompatImageView icCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (icCoinBg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view error.
      return new GetRewardedViewBinding((ConstraintLayout) rootView, adsButton, coinsCountText,
          icCoin, icCoinBg, progressBar, subText);
    }
    // Example: if ads_button and coins_count_text exist but ic_coin does not, id is R.id.ic_coin
    // and the message ends with that id's full resource name, in package:id/ic_coin form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
