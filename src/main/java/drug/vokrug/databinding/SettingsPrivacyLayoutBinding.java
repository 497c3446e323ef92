/*
 * Wraps the inflated privacy-settings screen and exposes its fragment container, app bar and
 * included toolbar under fixed field names. Both inflate overloads delegate to bind after
 * inflating, and bind can also be called on a view that was inflated elsewhere. Lookups run in the
 * order settings fragment, toolbar area, toolbar container, and the first one that returns null
 * ends binding with a NullPointerException that names that ID.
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

public final class SettingsPrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final DgvgToolbarViewBinding toolbarContainer;

  private SettingsPrivacyLayoutBinding(@NonNull CoordinatorLayout rootView,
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
  public static SettingsPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned root equal to the inflated
    // view; parent is still used for layout params when it is not null.
    View root = inflater.inflate(R.layout.settings_privacy_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, since nothing guards this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPrivacyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call, so control reaches the throw only when a
    // lookup failed, with id set to the ID of that failed lookup.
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
      // The included toolbar is bound as a nested binding; any error it raises for its own missing
      // views comes from DgvgToolbarViewBinding.bind, not from this method.
      DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);

      // Throws ClassCastException if rootView is not a CoordinatorLayout, even when all three
      // children were found.
      return new SettingsPrivacyLayoutBinding((CoordinatorLayout) rootView, settingsFragment,
          toolbarArea, binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, such as "Missing required view
    // with ID: drug.vokrug:id/settings_fragment".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
