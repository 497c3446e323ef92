/*
 * Binds the fragment_exchange_main layout to typed fields: a ConstraintLayout root, a plain View
 * divider, a ViewPager, an AppCompatImageView shadow, a material TabLayout and a FrameLayout for
 * withdrawal tabs. The inflate overloads inflate the layout unattached, add it to parent only when
 * asked, and pass the root to bind. bind checks the five ids in declaration order and constructs
 * the binding only after every one is found. The first absent id stops the lookups and is reported
 * by name in a NullPointerException.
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

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.R;

public final class FragmentExchangeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Exposed as the support ViewPager class from androidx.viewpager, not ViewPager2, so adapters
   * and listeners must use that API.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatImageView shadow;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FrameLayout withdrawalTabs;

  private FragmentExchangeMainBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ViewPager pager, @NonNull AppCompatImageView shadow, @NonNull TabLayout tabs,
      @NonNull FrameLayout withdrawalTabs) {
    this.rootView = rootView;
    this.divider = divider;
    this.pager = pager;
    this.shadow = shadow;
    this.tabs = tabs;
    this.withdrawalTabs = withdrawalTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_* attributes on the root are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root; the manual addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exchange_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run divider, pager, shadow, tabs, withdrawal_tabs; a break at any step leaves id
      // pointing at that view for the error message.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.withdrawal_tabs;
      FrameLayout withdrawalTabs = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTabs == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot, once all five children are found.
      return new FragmentExchangeMainBinding((ConstraintLayout) rootView, divider, pager, shadow,
          tabs, withdrawalTabs);
    }
    // Converts the id of the missing view into its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
