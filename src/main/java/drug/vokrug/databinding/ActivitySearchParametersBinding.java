/*
 * Wraps the search parameters screen's view tree, whose root is a CoordinatorLayout, and exposes a
 * FragmentContainerView for the settings, a Toolbar and an AppBarLayout. The inflate overloads
 * produce the tree and call bind, which resolves the three children by ID and constructs the
 * binding only when all three exist. When one is absent, bind throws a NullPointerException whose
 * message carries that view's resource name rather than returning a partly filled object.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;

public final class ActivitySearchParametersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private ActivitySearchParametersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView settingsFragment, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.settingsFragment = settingsFragment;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it is done manually below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchParametersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block gives a single exit for all missing-view cases, with id identifying the
    // view that failed. The settings fragment is checked first, then the toolbar, then the toolbar
    // area.
    missingId: {
      id = R.id.settings_fragment;
      // The generic lookup returns the type of the assigned variable, so a view with this ID that
      // is not a FragmentContainerView fails with a ClassCastException at this line.
      FragmentContainerView settingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_area;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      // Reached only after all three lookups return views; the root must be a CoordinatorLayout or
      // this cast throws.
      return new ActivitySearchParametersBinding((CoordinatorLayout) rootView, settingsFragment,
              toolbar, toolbarArea);
    }
    // Looks up the readable resource name of the missing ID to put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
