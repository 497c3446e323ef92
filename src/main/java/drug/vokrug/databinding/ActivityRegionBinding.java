/*
 * Gives typed access to the region screen's views: a FrameLayout fragment container, a Toolbar and
 * the AppBarLayout that holds it, under a CoordinatorLayout root. Callers create it through either
 * inflate overload or through bind on an existing tree. bind checks the three children in a fixed
 * order and throws as soon as one is missing, so a returned instance always has every field set.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;

public final class ActivityRegionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private ActivityRegionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view; attaching is done by the next
    // step instead, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Any null lookup breaks to the error path below, carrying the ID of that view in id.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      // A root that is not a CoordinatorLayout fails this cast with a ClassCastException.
      return new ActivityRegionBinding((CoordinatorLayout) rootView, fragmentContainer, toolbar,
              toolbarArea);
    }
    // Converts the ID of the first missing view into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
