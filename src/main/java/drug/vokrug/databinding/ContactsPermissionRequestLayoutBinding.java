/*
 * Binds the contacts_permission_request_layout tree: a LinearLayout root with a localized
 * permission button and a localized info label. Both inflate overloads pass the inflated root to
 * bind. bind resolves the two children in order and either returns a complete binding or throws,
 * naming the first missing id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ContactsPermissionRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton allowPermission;

  @NonNull
  public final LocalizedTextView permanentBlockInfo;

  private ContactsPermissionRequestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton allowPermission, @NonNull LocalizedTextView permanentBlockInfo) {
    this.rootView = rootView;
    this.allowPermission = allowPermission;
    this.permanentBlockInfo = permanentBlockInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsPermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsPermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the caller asks; the next step adds the root to the parent
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.contacts_permission_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsPermissionRequestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Order matters only for the error text. If both views are missing, the message names
      // allow_permission, because the block is left before permanent_block_info is looked up.
      id = R.id.allow_permission;
      LocalizedButton allowPermission = ViewBindings.findChildViewById(rootView, id);
      if (allowPermission == null) {
        break missingId;
      }

      id = R.id.permanent_block_info;
      LocalizedTextView permanentBlockInfo = ViewBindings.findChildViewById(rootView, id);
      if (permanentBlockInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException even
      // after both children were found.
      return new ContactsPermissionRequestLayoutBinding((LinearLayout) rootView, allowPermission,
          permanentBlockInfo);
    }
    // The message gives the missing child's resource name, not its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
