/*
 * Binds the main friends screen: a ConstraintLayout with a banner placeholder, a divider, a view
 * pager, a shadow image, a FlexibleTabLayout and a tabs container, each held in a public final
 * field. bind resolves the six children in declaration order and builds the binding only when all
 * of them are present. A single missing id aborts with a NullPointerException naming it, so every
 * one of these views is required.
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannetia.friends.R;

import drug.vokrug.uikit.widget.FlexibleTabLayout;

public final class FragmentFriendsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerPlaceholder;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 friendsViewPager;

  @NonNull
  public final AppCompatImageView shadow;

  @NonNull
  public final FlexibleTabLayout tabLayout;

  @NonNull
  public final FrameLayout tabs;

  private FragmentFriendsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerPlaceholder, @NonNull View divider,
      @NonNull ViewPager2 friendsViewPager, @NonNull AppCompatImageView shadow,
      @NonNull FlexibleTabLayout tabLayout, @NonNull FrameLayout tabs) {
    this.rootView = rootView;
    this.bannerPlaceholder = bannerPlaceholder;
    this.divider = divider;
    this.friendsViewPager = friendsViewPager;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root returned is this layout; parent only supplies
    // layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_friends_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsMainBinding bind(@NonNull View rootView) {
    // @formatter:off
    int id;
    // id is reassigned before each lookup so that, on break, it still identifies the view that
    // failed. For example, in a layout without shadow the first three lookups pass, id becomes
    // R.id.shadow, and the error names shadow.
    missingId: {
      id = R.id.banner_placeholder;
      FrameLayout bannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bannerPlaceholder == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.friends_view_pager;
      ViewPager2 friendsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (friendsViewPager == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FlexibleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      FrameLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. Keeping
      // the two in step matters where types coincide, as with the two FrameLayouts, because a
      // mix-up there would still compile.
      return new FragmentFriendsMainBinding((ConstraintLayout) rootView, bannerPlaceholder, divider,
          friendsViewPager, shadow, tabLayout, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }
}
