/*
 * Binds auth_region_list_item, a LinearLayout row with two TextViews, name and prefix. bind looks
 * them up in that order and throws a NullPointerException with the resource name of the first
 * absent id. Otherwise it casts the root and builds the binding.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class AuthRegionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView prefix;

  private AuthRegionListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView prefix) {
    this.rootView = rootView;
    this.name = name;
    this.prefix = prefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthRegionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthRegionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching; when attachToParent is true, parent must
    // be non-null for the add below.
    View root = inflater.inflate(R.layout.auth_region_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRegionListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when name was found, so if both are missing the error names name, not prefix.
      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      return new AuthRegionListItemBinding((LinearLayout) rootView, name, prefix);
    }
    // id holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
