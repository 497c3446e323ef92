/*
 * Binds the fragment_stream_categories layout and six child views to typed fields; the layout's
 * root is a NestedCoordinatorLayout. Both inflate methods inflate the layout and pass the root to
 * bind. bind finds the children by id in a fixed order and builds the binding only if all six
 * exist; otherwise it throws, naming the first absent id. getRoot returns the root typed as
 * NestedCoordinatorLayout, not ConstraintLayout.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.uikit.widget.FlexibleTabLayout;
import drug.vokrug.uikit.widget.NestedCoordinatorLayout;
import drug.vokrug.video.R;

public final class FragmentStreamCategoriesBinding implements ViewBinding {
  /**
   * This type fixes both the cast in bind and the return type of getRoot, so the layout's root
   * element must be a NestedCoordinatorLayout.
   */
  @NonNull
  private final NestedCoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * This is the androidx ViewPager, so any adapter set on it must be that library's PagerAdapter.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatImageView shadow;

  @NonNull
  public final FrameLayout streamTabs;

  @NonNull
  public final FlexibleTabLayout tabs;

  @NonNull
  public final AppCompatImageView tabsDivider;

  private FragmentStreamCategoriesBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull FloatingActionButton floatingButton, @NonNull ViewPager pager,
      @NonNull AppCompatImageView shadow, @NonNull FrameLayout streamTabs,
      @NonNull FlexibleTabLayout tabs, @NonNull AppCompatImageView tabsDivider) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.pager = pager;
    this.shadow = shadow;
    this.streamTabs = streamTabs;
    this.tabs = tabs;
    this.tabsDivider = tabsDivider;
  }

  @Override
  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root has no container layout params until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build matching layout params without attaching;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_stream_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // If floating_button, pager and shadow are present but stream_tabs is absent, id holds
    // R.id.stream_tabs at the break, and the exception reports that name.
    missingId: {
      id = R.id.floating_button;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.stream_tabs;
      FrameLayout streamTabs = ViewBindings.findChildViewById(rootView, id);
      if (streamTabs == null) {
        break missingId;
      }

      id = R.id.tabs;
      FlexibleTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_divider;
      AppCompatImageView tabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabsDivider == null) {
        break missingId;
      }

      // A root that is not a NestedCoordinatorLayout fails this cast with a ClassCastException,
      // even when all six children were found.
      return new FragmentStreamCategoriesBinding((NestedCoordinatorLayout) rootView, floatingButton,
          pager, shadow, streamTabs, tabs, tabsDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
