/*
 * Holds typed references to the counter background, counter text, name text and root of one
 * tab_friends layout. inflate hands the inflated root to bind, which looks up the three children
 * in order, reuses the root itself as tabRoot and builds the holder through the private
 * constructor. The first missing child stops bind with an exception that names its id.
 */
package com.lannetia.friends.databinding;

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

import com.lannetia.friends.R;

public final class TabFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCounter;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout tabRoot;

  private TabFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCounter, @NonNull TextView counter, @NonNull TextView name,
      @NonNull ConstraintLayout tabRoot) {
    this.rootView = rootView;
    this.bgCounter = bgCounter;
    this.counter = counter;
    this.name = name;
    this.tabRoot = tabRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding to parent by hand below keeps root as the tab layout's root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFriendsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the last one tried so a missing view can be named.
    int id;
    missingId: {
      id = R.id.bg_counter;
      AppCompatImageView bgCounter = ViewBindings.findChildViewById(rootView, id);
      if (bgCounter == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup happens here, so tabRoot can never be missing; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout
         tabRoot = (ConstraintLayout)rootView;

      return new TabFriendsBinding((ConstraintLayout) rootView, bgCounter, counter, name, tabRoot);
    }
    // Example: if counter is missing, id is R.id.counter and name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
