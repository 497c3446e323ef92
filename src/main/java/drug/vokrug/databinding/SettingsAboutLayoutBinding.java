/*
 * Wraps the settings about layout: a fragment container, an app bar and a toolbar container under
 * a CoordinatorLayout root. Both inflate overloads build the tree from the layout resource and
 * finish in bind, so every instance comes from bind. bind finds the three children in order, wraps
 * the toolbar container in a DgvgToolbarViewBinding, and builds the instance only when all are
 * present. A missing child ends in an exception naming its resource id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.databinding.DgvgToolbarViewBinding;

public final class SettingsAboutLayoutBinding implements ViewBinding {
  /**
   * The root stays private; getRoot hands it out typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  @NonNull
  public final AppBarLayout toolbarArea;

  /**
   * Made in bind from the toolbar_container view, so the toolbar's inner views are reached through
   * this nested binding.
   */
  @NonNull
  public final DgvgToolbarViewBinding toolbarContainer;

  private SettingsAboutLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView settingsFragment, @NonNull AppBarLayout toolbarArea,
      @NonNull DgvgToolbarViewBinding toolbarContainer) {
    this.rootView = rootView;
    this.settingsFragment = settingsFragment;
    this.toolbarArea = toolbarArea;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by addView below, so a true flag
    // needs a non-null parent while the parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.settings_about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAboutLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Lookups run settings_fragment, toolbar_area, toolbar_container; the first one missing stops
    // the block and is the only one reported.
    missingId: {
      id = R.id.settings_fragment;
      FragmentContainerView settingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_area;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The toolbar container is wrapped only after it has been found, so a missing
      // toolbar_container is reported here instead of reaching the nested bind.
      DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);

      // The root element of the layout must be a CoordinatorLayout, or this cast throws
      // ClassCastException.
      return new SettingsAboutLayoutBinding((CoordinatorLayout) rootView, settingsFragment,
          toolbarArea, binding_toolbarContainer);
    }
    // Example: if toolbar_area is missing, id holds R.id.toolbar_area and the message ends in
    // package:id/toolbar_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
