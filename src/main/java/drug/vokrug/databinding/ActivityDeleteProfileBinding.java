/*
 * Binds the activity_delete_profile layout with the same structure and lookup order as
 * ActivityContactsAnalysisBinding: a CoordinatorLayout root, a FrameLayout fragment container, an
 * AppBarLayout and an included toolbar. The two classes differ only in which layout resource
 * inflate loads. bind wraps the toolbar view in a DgvgToolbarViewBinding, and it throws
 * NullPointerException naming the first absent id.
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

public final class ActivityDeleteProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppBarLayout toolbarArea;

  /**
   * A nested binding over the toolbar_container view; the toolbar's own views are reached through
   * it.
   */
  @NonNull
  public final DgvgToolbarViewBinding toolbarContainer;

  private ActivityDeleteProfileBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned; a parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_delete_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteProfileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when leaving the block.
    int id;
    // Order of checks: fragment_container, then toolbar_area, then toolbar_container. The first
    // one absent is the one reported.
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
      // Kept as a plain View, because only the nested binding built from it is stored.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives a found view.
      DgvgToolbarViewBinding toolbarContainerBinding = DgvgToolbarViewBinding.bind(toolbarContainer);

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityDeleteProfileBinding((CoordinatorLayout) rootView, fragmentContainer,
          toolbarArea, toolbarContainerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
