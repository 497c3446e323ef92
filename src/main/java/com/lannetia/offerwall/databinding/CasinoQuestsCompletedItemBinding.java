/*
 * View binding for the casino_quests_completed_item layout: it holds typed references to the root
 * ConstraintLayout and seven child views, namely the check icon, claimed amount and caption, coin
 * icon, dot, icon and title. inflate() builds the layout and then calls bind(). bind() looks up
 * every child by id and either returns a fully populated binding or throws naming the first id it
 * could not find. Callers then read the public fields instead of searching the view tree
 * themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.offerwall.R;

public final class CasinoQuestsCompletedItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which is how the ViewBinding interface reaches the
   * layout's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final TextView claimedAmount;

  @NonNull
  public final TextView claimedCaption;

  @NonNull
  public final AppCompatImageView coinIcon;

  @NonNull
  public final AppCompatImageView dot;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private CasinoQuestsCompletedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkIcon, @NonNull TextView claimedAmount,
      @NonNull TextView claimedCaption, @NonNull AppCompatImageView coinIcon,
      @NonNull AppCompatImageView dot, @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.claimedAmount = claimedAmount;
    this.claimedCaption = claimedCaption;
    this.coinIcon = coinIcon;
    this.dot = dot;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoQuestsCompletedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the view detached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoQuestsCompletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the parent only supplies layout params. Attaching is done
    // separately below, because inflating with true would return the parent rather than the layout
    // root that bind() needs.
    View root = inflater.inflate(R.layout.casino_quests_completed_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoQuestsCompletedItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in a fixed order, so if several views are absent, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.check_icon;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.claimed_amount;
      TextView claimedAmount = ViewBindings.findChildViewById(rootView, id);
      if (claimedAmount == null) {
        break missingId;
      }

      id = R.id.claimed_caption;
      TextView claimedCaption = ViewBindings.findChildViewById(rootView, id);
      if (claimedCaption == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.dot;
      AppCompatImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new CasinoQuestsCompletedItemBinding((ConstraintLayout) rootView, checkIcon,
          claimedAmount, claimedCaption, coinIcon, dot, icon, title);
    }
    // Turning the id into its resource name makes the message readable, for example a name ending
    // in id/check_icon instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
