/*
 * Binds the search-parameters layout to its root and four typed children. `inflate` builds the
 * tree from the layout resource and optionally attaches it. `bind`, which `inflate` always ends
 * with, finds each child by id in a fixed order. `bind` returns a binding only if every child is
 * present.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedRadioButton;

/**
 * Instances exist only through `bind`, so a binding always carries the pager, both radio buttons
 * and the group.
 */
public final class FragmentSearchParametersBinding implements ViewBinding {
  /**
   * Returned by `getRoot` as its concrete `LinearLayout` type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LocalizedRadioButton searchFellows;

  @NonNull
  public final LocalizedRadioButton searchFriends;

  @NonNull
  public final RadioGroup tabBar;

  private FragmentSearchParametersBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull LocalizedRadioButton searchFellows, @NonNull LocalizedRadioButton searchFriends,
      @NonNull RadioGroup tabBar) {
    this.rootView = rootView;
    this.pager = pager;
    this.searchFellows = searchFellows;
    this.searchFriends = searchFriends;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation; if `attachToParent` is true it is added
   * afterwards, which requires a non-null parent.
   */
  @NonNull
  public static FragmentSearchParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success every field refers to a descendant of `rootView`. On failure it throws
   * `NullPointerException` with the first missing id's name.
   */
  @NonNull
  public static FragmentSearchParametersBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A `break` here skips the return, leaving `id` at the failed lookup for the message below.
    missingId: {
      // `findChildViewById` excludes `rootView` itself, so only descendants can match.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_fellows;
      LocalizedRadioButton searchFellows = ViewBindings.findChildViewById(rootView, id);
      if (searchFellows == null) {
        break missingId;
      }

      // For example, with `pager` and `search_fellows` present but `search_friends` missing, the
      // error names `search_friends` and `tab_bar` is never checked.
      id = R.id.search_friends;
      LocalizedRadioButton searchFriends = ViewBindings.findChildViewById(rootView, id);
      if (searchFriends == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      RadioGroup tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `LinearLayout`; any other class throws
      // `ClassCastException`.
      return new FragmentSearchParametersBinding((LinearLayout) rootView, pager, searchFellows,
          searchFriends, tabBar);
    }
    // Converts the numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
