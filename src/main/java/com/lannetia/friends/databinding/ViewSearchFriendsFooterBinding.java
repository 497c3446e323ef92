/*
 * Holds typed references to the search button, header text, icon and body text of one
 * view_search_friends_footer layout. Both inflate overloads pass the inflated root to bind, which
 * finds the four children in a fixed order, casts the root to ConstraintLayout and calls the
 * private constructor. The first child that cannot be found ends bind with a NullPointerException
 * naming its id, so every instance has all fields non-null.
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lannetia.friends.R;

import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewSearchFriendsFooterBinding implements ViewBinding {
  /**
   * Private, exposed only via getRoot, and never looked up by id; it is the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSearchFriends;

  @NonNull
  public final LocalizedTextView stubHeader;

  @NonNull
  public final ImageView stubIcon;

  @NonNull
  public final LocalizedTextView stubText;

  private ViewSearchFriendsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSearchFriends, @NonNull LocalizedTextView stubHeader,
      @NonNull ImageView stubIcon, @NonNull LocalizedTextView stubText) {
    this.rootView = rootView;
    this.btnSearchFriends = btnSearchFriends;
    this.stubHeader = stubHeader;
    this.stubIcon = stubIcon;
    this.stubText = stubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFriendsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchFriendsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater always gets false, so root stays the footer's
    // own root view and is handed to bind even when it is added to parent below.
    View root = inflater.inflate(R.layout.view_search_friends_footer, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFriendsFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the last one tried so a missing view can be named.
    int id;
    missingId: {
      id = R.id.btn_search_friends;
      MaterialButton btnSearchFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchFriends == null) {
        break missingId;
      }

      id = R.id.stub_header;
      LocalizedTextView stubHeader = ViewBindings.findChildViewById(rootView, id);
      if (stubHeader == null) {
        break missingId;
      }

      id = R.id.stub_icon;
      ImageView stubIcon = ViewBindings.findChildViewById(rootView, id);
      if (stubIcon == null) {
        break missingId;
      }

      id = R.id.stub_text;
      LocalizedTextView stubText = ViewBindings.findChildViewById(rootView, id);
      if (stubText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ViewSearchFriendsFooterBinding((ConstraintLayout) rootView, btnSearchFriends,
          stubHeader, stubIcon, stubText);
    }
    // Example: with the first three children found but stub_text missing, id still holds
    // R.id.stub_text, and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
