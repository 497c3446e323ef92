/*
 * Wraps the wall-settings layout, a LinearLayout root that holds a single fragment container. The
 * inflate overloads inflate the layout and hand its root to bind, which checks for the one
 * required child and returns the binding. If that child is absent, it throws a
 * NullPointerException naming the ID.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.R.id;

public final class SettingsWallLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  private SettingsWallLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView settingsFragment) {
    this.rootView = rootView;
    this.settingsFragment = settingsFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsWallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsWallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; if attachToParent is true, the root is added
    // to parent on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.settings_wall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsWallLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The only break target is the failed settings_fragment lookup, so the error path always
    // reports that ID.
    missingId: {
      id = R.id.settings_fragment;
      FragmentContainerView settingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragment == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type fails here with a
      // ClassCastException.
      return new SettingsWallLayoutBinding((LinearLayout) rootView, settingsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
