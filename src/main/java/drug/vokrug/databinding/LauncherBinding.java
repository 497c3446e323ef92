/*
 * Binds the launcher layout: a ConstraintLayout root, a nested binding for the app_name subtree
 * and a LocalizedTextView label. inflate creates the tree and calls bind, which resolves app_name,
 * wraps it through AppNameBinding.bind and then finds the label. Any missing id ends in a
 * NullPointerException that names it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.auth.databinding.AppNameBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class LauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppNameBinding appName;

  @NonNull
  public final LocalizedTextView noConnectionLabel;

  private LauncherBinding(@NonNull ConstraintLayout rootView, @NonNull AppNameBinding appName,
      @NonNull LocalizedTextView noConnectionLabel) {
    this.rootView = rootView;
    this.appName = appName;
    this.noConnectionLabel = noConnectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // without adding it to the parent. Adding is left to the explicit addView step.
    View root = inflater.inflate(R.layout.launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_name;
      // app_name is fetched as a plain View because only its subtree is needed here; typed access
      // to its contents comes from the nested binding built from it.
      View appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }
      AppNameBinding binding_appName = AppNameBinding.bind(appName);

      id = R.id.no_connection_label;
      LocalizedTextView noConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionLabel == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout, else it throws
      // ClassCastException.
      return new LauncherBinding((ConstraintLayout) rootView, binding_appName, noConnectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
