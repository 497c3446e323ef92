/*
 * Binds the change_number_description_scroll layout, whose LinearLayout root holds a required
 * description view and an optional icon. Only a missing description makes bind throw. The icon
 * field may be null, so callers must check it before use.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ChangeNumberDescriptionScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View description;

  @Nullable
  public final ImageView descriptionIcon;

  private ChangeNumberDescriptionScrollBinding(@NonNull LinearLayout rootView,
      @NonNull View description, @Nullable ImageView descriptionIcon) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionIcon = descriptionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeNumberDescriptionScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeNumberDescriptionScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_number_description_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeNumberDescriptionScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      // Typed as plain View, so any widget class placed under the description id satisfies this
      // lookup.
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The icon is optional and may be absent from this layout.
      id = R.id.description_icon;
      // No null check follows, so the icon is stored as found, possibly null. The throw below is
      // reached only from the description check, so its message always names description, even
      // though id now holds description_icon on the success path.
      ImageView descriptionIcon = ViewBindings.findChildViewById(rootView, id);

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ChangeNumberDescriptionScrollBinding((LinearLayout) rootView, description,
          descriptionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
