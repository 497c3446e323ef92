/*
 * Wraps the inflated messaging-settings screen, whose root is a CoordinatorLayout, and keeps typed
 * references to its fragment container, app bar and included toolbar. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing view to bind. bind looks up each
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find, so a returned binding has every field set.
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

public final class SettingsMessagingLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final DgvgToolbarViewBinding toolbarContainer;

  private SettingsMessagingLayoutBinding(@NonNull CoordinatorLayout rootView,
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
  public static SettingsMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching, so the parent only supplies layout
    // params; the root is added by hand below, and bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.settings_messaging_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument overload passes null
      // and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMessagingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the missing ID, which the
    // code after the block turns into the error message.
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
      // The toolbar comes from an included layout, so its child views are reached through that
      // layout's own binding rather than kept as a raw View.
      DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);

      // The cast requires the given root to be a CoordinatorLayout; any other view type fails here
      // with a ClassCastException.
      return new SettingsMessagingLayoutBinding((CoordinatorLayout) rootView, settingsFragment,
          toolbarArea, binding_toolbarContainer);
    }
    // getResourceName converts the numeric ID into its resource name, for example
    // "drug.vokrug:id/toolbar_area".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
