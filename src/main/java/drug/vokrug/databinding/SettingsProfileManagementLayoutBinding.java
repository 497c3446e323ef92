/*
 * Holds typed views for the profile-management settings screen: a fragment container, an app bar
 * and a toolbar whose own children come through a nested binding. Inflation always goes through
 * bind, which walks the three required IDs in order and stops at the first one that is absent,
 * reporting it by resource name in a NullPointerException. The public fields are final and set
 * only in the private constructor, so instances come only from bind.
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
import drug.vokrug.R.id;
import drug.vokrug.uikit.databinding.DgvgToolbarViewBinding;

public final class SettingsProfileManagementLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final DgvgToolbarViewBinding toolbarContainer;

  private SettingsProfileManagementLayoutBinding(@NonNull CoordinatorLayout rootView,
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
  public static SettingsProfileManagementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsProfileManagementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and bind is given that root, which is why attachment is done
    // separately with addView rather than by the inflater.
    View root = inflater.inflate(R.layout.settings_profile_management_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsProfileManagementLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup so that, after a break, it names exactly the
    // view that was not found; for example, if toolbar_area is absent, the message names
    // toolbar_area, not settings_fragment.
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
      // The container view is wrapped in the toolbar's own binding class so callers reach its
      // children through toolbarContainer instead of looking them up again.
      DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);

      // The cast assumes the layout root is a CoordinatorLayout; a view of any other type fails
      // here with a ClassCastException.
      return new SettingsProfileManagementLayoutBinding((CoordinatorLayout) rootView, settingsFragment,
          toolbarArea, binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
