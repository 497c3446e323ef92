/*
 * Binds the activity_contacts_analysis layout: a CoordinatorLayout root with a FrameLayout
 * fragment container, an AppBarLayout and an included toolbar. bind checks the three ids in a
 * fixed order. For the toolbar, it passes the found view to DgvgToolbarViewBinding.bind, so that
 * field holds a nested binding rather than a plain view. The first absent id stops the checks and
 * raises NullPointerException carrying that id's resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.databinding.DgvgToolbarViewBinding;

public final class ActivityContactsAnalysisBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppBarLayout toolbarArea;

  /**
   * A nested binding over the toolbar_container view. The toolbar's own views are reached through
   * it, not through this class.
   */
  @NonNull
  public final DgvgToolbarViewBinding toolbarContainer;

  private ActivityContactsAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppBarLayout toolbarArea,
      @NonNull DgvgToolbarViewBinding toolbarContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbarArea = toolbarArea;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned; a parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_contacts_analysis, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsAnalysisBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when leaving the block.
    int id;
    // Checks run in the order fragment_container, toolbar_area, toolbar_container. If both of the
    // last two are absent, toolbar_area is the one named.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_area;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Looked up as a plain View, because only the nested binding built from it is stored.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives a found view.
      DgvgToolbarViewBinding toolbarContainerBinding = DgvgToolbarViewBinding.bind(toolbarContainer);

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityContactsAnalysisBinding((CoordinatorLayout) rootView, fragmentContainer,
          toolbarArea, toolbarContainerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
