/*
 * Binds the activity_broadcast_settings layout, a CoordinatorLayout root with a fragment container
 * view and an app bar whose toolbar container gets its own nested binding. inflate() inflates the
 * layout without attaching, adds it to the parent only when asked, then binds. bind() checks the
 * three children in order and throws a NullPointerException naming the first missing ID. The
 * toolbar container is kept only through its nested DgvgToolbarViewBinding.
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

public final class ActivityBroadcastSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  @NonNull
  public final AppBarLayout toolbarArea;

  /**
   * Holds the toolbar's nested binding, not the container view itself.
   */
  @NonNull
  public final DgvgToolbarViewBinding toolbarContainer;

  private ActivityBroadcastSettingsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityBroadcastSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-based layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the manual addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_broadcast_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastSettingsBinding bind(@NonNull View rootView) {
    // Keeps the last ID looked up so that a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.settings_fragment;
      // Each lookup searches below the root; a null result breaks to the throw, so the first
      // absent ID in this order is the one reported.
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
      // Found as a plain View; typed access to the toolbar comes from the binding created from it
      // below.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own required children and may throw even after the
      // three lookups above have passed.
      DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);

      // Reached only when every lookup succeeded; the unchecked cast needs a CoordinatorLayout
      // root.
      return new ActivityBroadcastSettingsBinding((CoordinatorLayout) rootView, settingsFragment,
          toolbarArea, binding_toolbarContainer);
    }
    // getResourceName gives the full "package:type/name" of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
