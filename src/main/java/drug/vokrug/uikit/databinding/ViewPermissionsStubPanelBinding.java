/*
 * Binds the permission request panel to its button and description text. inflate loads
 * R.layout.view_permissions_stub_panel and calls bind. bind throws with the resource name of the
 * first missing child and otherwise exposes the root both through getRoot and as layoutRoot.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewPermissionsStubPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedButton btnRequestPermissions;

  @NonNull
  public final LocalizedTextView description;

  /**
   * The same object as rootView, made public under this name.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  private ViewPermissionsStubPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedButton btnRequestPermissions, @NonNull LocalizedTextView description,
      @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.btnRequestPermissions = btnRequestPermissions;
    this.description = description;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionsStubPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionsStubPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_permissions_stub_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionsStubPanelBinding bind(@NonNull View rootView) {
    int id;
    // Only two children are looked up, button first. If both are absent, the message names
    // btn_request_permissions.
    missingId: {
      id = R.id.btn_request_permissions;
      LocalizedButton btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      id = R.id.description;
      LocalizedTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // No lookup is made because the root is the layout itself. A root of any other type fails
      // this cast with ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new ViewPermissionsStubPanelBinding((ConstraintLayout) rootView, btnRequestPermissions,
          description, layoutRoot);
    }
    // id holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
