/*
 * View binding for the casino_quests_timer_item layout. It exposes a caption TextView, a TimerView
 * countdown and a divider, all under a ConstraintLayout root. inflate() inflates the layout,
 * optionally adds it to a parent and calls bind(). bind() looks up caption, countdown_timer and
 * divider in that order and throws naming the first one absent.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.offerwall.R;

import drug.vokrug.uikit.widget.timer.TimerView;

public final class CasinoQuestsTimerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TimerView countdownTimer;

  @NonNull
  public final View divider;

  private CasinoQuestsTimerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull TimerView countdownTimer, @NonNull View divider) {
    this.rootView = rootView;
    this.caption = caption;
    this.countdownTimer = countdownTimer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoQuestsTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoQuestsTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since inflating with true would return the
    // parent rather than this layout's root.
    View root = inflater.inflate(R.layout.casino_quests_timer_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoQuestsTimerItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Each id is stored before its lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      // The found view is cast to TimerView on assignment; a view of another type under this id
      // throws ClassCastException instead of the missing-view error.
      TimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as a plain View, so any widget with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CasinoQuestsTimerItemBinding((ConstraintLayout) rootView, caption, countdownTimer,
          divider);
    }
    // The message names the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
