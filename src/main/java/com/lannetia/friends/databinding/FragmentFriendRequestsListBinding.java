/*
 * Binds the friend requests screen: a ConstraintLayout holding the requests RecyclerView and an
 * included footer section exposed as a nested ViewSearchFriendsFooterBinding. inflate creates the
 * layout unattached and can add it to parent. bind then looks up requests_list and then
 * stub_fragment, and throws a NullPointerException naming whichever is missing first.
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.friends.R;

public final class FragmentFriendRequestsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView requestsList;

  /**
   * This field is set only after both lookups succeed, since the private constructor is called
   * only from bind.
   */
  @NonNull
  public final ViewSearchFriendsFooterBinding stubFragment;

  private FragmentFriendRequestsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView requestsList, @NonNull ViewSearchFriendsFooterBinding stubFragment) {
    this.rootView = rootView;
    this.requestsList = requestsList;
    this.stubFragment = stubFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater use the parent's layout
    // params yet return the root itself. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_friend_requests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendRequestsListBinding bind(@NonNull View rootView) {
    // @formatter:off
    int id;
    missingId: {
      id = R.id.requests_list;
      RecyclerView requestsList = ViewBindings.findChildViewById(rootView, id);
      if (requestsList == null) {
        break missingId;
      }

      id = R.id.stub_fragment;
      View stubFragment = ViewBindings.findChildViewById(rootView, id);
      if (stubFragment == null) {
        break missingId;
      }
      // The nested bind runs before construction, so any exception it throws leaves this bind
      // before a FragmentFriendRequestsListBinding exists.
      ViewSearchFriendsFooterBinding binding__stubFragment = ViewSearchFriendsFooterBinding.bind(stubFragment);

      return new FragmentFriendRequestsListBinding((ConstraintLayout) rootView, requestsList,
          binding__stubFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }
}
