/*
 * Binds the wall pager layout: a ConstraintLayout root with a divider, a FrameLayout for region
 * tabs, a shadow image, a FlexibleTabLayout from the app's uikit and a ViewPager. inflate creates
 * the tree and calls bind. bind finds the five children in the order divider, regions_tabs,
 * shadow, tabs, wall_pager and throws, naming the first one missing. Holders exist only with all
 * five fields set.
 */
package drug.vokrug.databinding;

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
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.FlexibleTabLayout;

public final class FragmentWallPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout regionsTabs;

  @NonNull
  public final AppCompatImageView shadow;

  /**
   * Typed as FlexibleTabLayout, so a plain TabLayout at id tabs would fail the typed assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final FlexibleTabLayout tabs;

  @NonNull
  public final ViewPager wallPager;

  private FragmentWallPagerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout regionsTabs, @NonNull AppCompatImageView shadow,
      @NonNull FlexibleTabLayout tabs, @NonNull ViewPager wallPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.regionsTabs = regionsTabs;
    this.shadow = shadow;
    this.tabs = tabs;
    this.wallPager = wallPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, never by the inflater. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wall_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallPagerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.regions_tabs;
      FrameLayout regionsTabs = ViewBindings.findChildViewById(rootView, id);
      if (regionsTabs == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tabs;
      FlexibleTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.wall_pager;
      ViewPager wallPager = ViewBindings.findChildViewById(rootView, id);
      if (wallPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentWallPagerBinding((ConstraintLayout) rootView, divider, regionsTabs, shadow,
          tabs, wallPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only wall_pager is absent, the first four lookups pass and the message names wall_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
