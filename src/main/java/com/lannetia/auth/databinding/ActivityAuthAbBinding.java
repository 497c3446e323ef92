/*
 * Holds typed references to the views of the activity_auth_ab action bar: a back icon, a button, a
 * horizontal progress bar, a right-side action icon and a frame used as a text switcher. inflate
 * builds the layout and forwards it to bind. bind looks up each child by id and either returns a
 * filled binding or throws, naming the first id it could not find. The root is itself a
 * ConstraintLayout and doubles as authActionBar.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.auth.R;

import drug.vokrug.uikit.hacks.SquareImageView;

public final class ActivityAuthAbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root once to fill both fields.
   */
  @NonNull
  public final ConstraintLayout authActionBar;

  @NonNull
  public final SquareImageView back;

  @NonNull
  public final TextView button;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final ImageView rightAction;

  @NonNull
  public final FrameLayout textSwitcher;

  private ActivityAuthAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authActionBar, @NonNull SquareImageView back,
      @NonNull TextView button, @NonNull ProgressBar progressHorizontal,
      @NonNull ImageView rightAction, @NonNull FrameLayout textSwitcher) {
    this.rootView = rootView;
    this.authActionBar = authActionBar;
    this.back = back;
    this.button = button;
    this.progressHorizontal = progressHorizontal;
    this.rightAction = rightAction;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthAbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached to a container nor given layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params that suit
    // the parent, while this method keeps control of the attach step.
    View root = inflater.inflate(R.layout.activity_auth_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthAbBinding bind(@NonNull View rootView) {
    ConstraintLayout authActionBar = (ConstraintLayout) rootView;

    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id set to
    // the view that was missing. For example, if back and button are found but progress_horizontal
    // is not, the exception names progress_horizontal.
    missingId: {
      id = R.id.back;
      SquareImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.right_action;
      ImageView rightAction = ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.text_switcher;
      FrameLayout textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      return new ActivityAuthAbBinding((ConstraintLayout) rootView, authActionBar, back, button,
          progressHorizontal, rightAction, textSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
