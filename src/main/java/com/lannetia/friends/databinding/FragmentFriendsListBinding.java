/*
 * Binds the friends list screen: a FrameLayout containing the friends RecyclerView, a Lottie
 * loader and an included footer held as a nested ViewSearchFriendsFooterBinding. Lookups run in
 * the order friends_list, loader, stub_fragment. The first null result breaks out of the labeled
 * block, and bind throws a NullPointerException carrying that view's resource name.
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.friends.R;

public final class FragmentFriendsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final ViewSearchFriendsFooterBinding stubFragment;

  private FragmentFriendsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView friendsList, @NonNull LottieAnimationView loader,
      @NonNull ViewSearchFriendsFooterBinding stubFragment) {
    this.rootView = rootView;
    this.friendsList = friendsList;
    this.loader = loader;
    this.stubFragment = stubFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned root is the layout, not parent. Adding it
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsListBinding bind(@NonNull View rootView) {
    // @formatter:off
    int id;
    // The only way to leave the block without reaching the throw is the return inside it, so bind
    // never returns null.
    missingId: {
      id = R.id.friends_list;
      RecyclerView friendsList = ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.stub_fragment;
      View stubFragment = ViewBindings.findChildViewById(rootView, id);
      if (stubFragment == null) {
        break missingId;
      }
      ViewSearchFriendsFooterBinding binding__stubFragment = ViewSearchFriendsFooterBinding.bind(stubFragment);

      // rootView is cast to FrameLayout only after every lookup has passed, so a root of another
      // type gets through the lookups and then fails with ClassCastException.
      return new FragmentFriendsListBinding((FrameLayout) rootView, friendsList, loader,
          binding__stubFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }
}
