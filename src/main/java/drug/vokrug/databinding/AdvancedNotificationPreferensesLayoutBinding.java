/*
 * Binds the advanced_notification_preferenses_layout tree: a CoordinatorLayout root with a
 * settings fragment container, an app bar area and a nested toolbar layout. bind looks the three
 * children up in a fixed order and wraps the toolbar child in its own DgvgToolbarViewBinding. It
 * stops at the first absent id and throws a NullPointerException that names it. Inflation always
 * goes through bind, so the same checks apply to inflated views and to views created elsewhere.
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

public final class AdvancedNotificationPreferensesLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  @NonNull
  public final AppBarLayout toolbarArea;

  /**
   * Holds a binding rather than a view, so the toolbar child's own children are reached through
   * this object.
   */
  @NonNull
  public final DgvgToolbarViewBinding toolbarContainer;

  private AdvancedNotificationPreferensesLayoutBinding(@NonNull CoordinatorLayout rootView,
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
  public static AdvancedNotificationPreferensesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedNotificationPreferensesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true, the view is added
    // by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.advanced_notification_preferenses_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedNotificationPreferensesLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters for the error: if several ids are missing, settings_fragment is checked
      // first and is the one reported.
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
      // The nested bind runs its own checks on the toolbar child, and any exception it throws
      // propagates unchanged instead of being reported under toolbar_container.
      DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);

      return new AdvancedNotificationPreferensesLayoutBinding((CoordinatorLayout) rootView,
          settingsFragment, toolbarArea, binding_toolbarContainer);
    }
    // id still holds the last value assigned before the break, which is exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
