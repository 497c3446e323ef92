/*
 * Binds the favorites list screen: a FrameLayout with a RecyclerView, a Lottie loader and an
 * included footer section. Lookups run in the order list, loader, stub view. The stub is wrapped
 * by passing it to ViewSearchFriendsFooterBinding.bind, so its children are reached through a
 * nested binding rather than through fields here.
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

public final class FragmentFavoritesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoritesList;

  @NonNull
  public final LottieAnimationView loader;

  /**
   * This nested binding is created from the stub_view child during bind.
   */
  @NonNull
  public final ViewSearchFriendsFooterBinding stubView;

  private FragmentFavoritesListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoritesList, @NonNull LottieAnimationView loader,
      @NonNull ViewSearchFriendsFooterBinding stubView) {
    this.rootView = rootView;
    this.favoritesList = favoritesList;
    this.loader = loader;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned root is this layout, not parent. Attaching
    // it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesListBinding bind(@NonNull View rootView) {
    // @formatter:off
    int id;
    missingId: {
      id = R.id.favorites_list;
      RecyclerView favoritesList = ViewBindings.findChildViewById(rootView, id);
      if (favoritesList == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.stub_view;
      // The stub is looked up as a plain View because only its presence matters here; its typed
      // children are resolved by the nested binding's own bind.
      View stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }
      ViewSearchFriendsFooterBinding binding__stubView = ViewSearchFriendsFooterBinding.bind(stubView);

      return new FragmentFavoritesListBinding((FrameLayout) rootView, favoritesList, loader,
          binding__stubView);
    }
    // This point is reached only through break missingId. id then names the first of the three
    // lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }
}
