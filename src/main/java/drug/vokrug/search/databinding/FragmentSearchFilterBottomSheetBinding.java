/*
 * Gives typed access to the filter bottom sheet's tab strip and view pager. inflate creates the
 * layout and passes the result to bind, which finds both views by id before building the binding.
 * The constructor is private and only bind calls it, so both public fields always refer to views
 * that were found. getRoot returns the sheet's top ConstraintLayout.
 */
package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.search.R;

public final class FragmentSearchFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout searchTabs;

  @NonNull
  public final ViewPager searchViewPager;

  private FragmentSearchFilterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout searchTabs, @NonNull ViewPager searchViewPager) {
    this.rootView = rootView;
    this.searchTabs = searchTabs;
    this.searchViewPager = searchViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets the parent's layout parameters
    // apply even when attachToParent is false. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The tabs are looked up before the pager, so when both are absent the error names only the
    // tabs' id.
    missingId: {
      id = R.id.search_tabs;
      TabLayout searchTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchTabs == null) {
        break missingId;
      }

      id = R.id.search_view_pager;
      ViewPager searchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager == null) {
        break missingId;
      }

      // The inflated root is cast to ConstraintLayout, so a layout whose top element has another
      // type fails here rather than at lookup.
      return new FragmentSearchFilterBottomSheetBinding((ConstraintLayout) rootView, searchTabs,
          searchViewPager);
    }
    // getResourceName turns the numeric id left by the break into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
