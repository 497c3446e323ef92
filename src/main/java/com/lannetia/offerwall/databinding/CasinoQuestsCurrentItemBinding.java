/*
 * View binding for the casino_quests_current_item layout. It holds the root ConstraintLayout and
 * nine children: coin icon, dot, icon, play button, progress bar, progress text, reward amount,
 * reward caption and title. inflate() builds the layout, optionally attaches it to a parent, and
 * then calls bind(). bind() resolves each child by id in a fixed order and returns the binding
 * only when all nine are found; otherwise it throws with the name of the first missing id. After
 * that, callers update the quest row through the public fields.
 */
package com.lannetia.offerwall.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.lannetia.offerwall.R;

public final class CasinoQuestsCurrentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coinIcon;

  @NonNull
  public final AppCompatImageView dot;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final TextView rewardCaption;

  @NonNull
  public final TextView title;

  private CasinoQuestsCurrentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coinIcon, @NonNull AppCompatImageView dot,
      @NonNull AppCompatImageView icon, @NonNull MaterialButton playButton,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull TextView rewardAmount, @NonNull TextView rewardCaption, @NonNull TextView title) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.dot = dot;
    this.icon = icon;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rewardAmount = rewardAmount;
    this.rewardCaption = rewardCaption;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoQuestsCurrentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoQuestsCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; passing true here would make inflate return
    // the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.casino_quests_current_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoQuestsCurrentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // If more than one view is missing, the error names only the first one in this lookup order,
    // starting with coin_icon.
    missingId: {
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

      id = R.id.play_button;
      // findChildViewById casts to the declared type, so a view with this id that is not a
      // MaterialButton fails with ClassCastException rather than taking the missing-id path.
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.reward_amount;
      TextView rewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.reward_caption;
      TextView rewardCaption = ViewBindings.findChildViewById(rootView, id);
      if (rewardCaption == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CasinoQuestsCurrentItemBinding((ConstraintLayout) rootView, coinIcon, dot, icon,
          playButton, progressBar, progressText, rewardAmount, rewardCaption, title);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
