/*
 * Wraps the user-search screen layout: a filter button, an empty-state block, a progress loader,
 * and two FrameLayout containers for the photo line and the search list. inflate builds the tree
 * and bind resolves the five views by id, so a binding exists only when all five are present.
 * getRoot returns the top ConstraintLayout. The constructor is private and only bind calls it.
 */
package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.search.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class FragmentSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final MaterialProgressBar loader;

  /**
   * Both containers are typed as plain FrameLayout, so this binding exposes no views inside them;
   * whatever is placed in them is not reached through this class.
   */
  @NonNull
  public final FrameLayout photoLineContainer;

  @NonNull
  public final FrameLayout searchListContainer;

  private FragmentSearchUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFilter,
      @NonNull LinearLayout emptyState, @NonNull MaterialProgressBar loader,
      @NonNull FrameLayout photoLineContainer, @NonNull FrameLayout searchListContainer) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.emptyState = emptyState;
    this.loader = loader;
    this.photoLineContainer = photoLineContainer;
    this.searchListContainer = searchListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order and stop at the first missing view. For example, with empty_state
    // missing, btn_filter is found first, then id is set to empty_state, and the loader and both
    // containers are skipped.
    missingId: {
      id = R.id.btn_filter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.loader;
      MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.photo_line_container;
      FrameLayout photoLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoLineContainer == null) {
        break missingId;
      }

      id = R.id.search_list_container;
      FrameLayout searchListContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchListContainer == null) {
        break missingId;
      }

      // The inflated root is cast to ConstraintLayout, so a layout with another top element type
      // fails here with a ClassCastException.
      return new FragmentSearchUserBinding((ConstraintLayout) rootView, btnFilter, emptyState,
          loader, photoLineContainer, searchListContainer);
    }
    // Only reached through a break, so the exception names the first missing view in lookup order,
    // not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
