/*
 * Binds the list_item_text_ad layout. inflate builds the tree and defers to bind, which finds the
 * cta button, the description text and the icon image by id under a ListItemView root. Every field
 * is set once in the constructor. A child that cannot be found ends bind with a
 * NullPointerException naming its resource, so no partly filled binding is returned.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.ListItemView;

public final class ListItemTextAdBinding implements ViewBinding {
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final Button cta;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  private ListItemTextAdBinding(@NonNull ListItemView rootView, @NonNull Button cta,
      @NonNull TextView description, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.cta = cta;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the view is never
    // added twice.
    View root = inflater.inflate(R.layout.list_item_text_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextAdBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first failure wins: if both description and icon are
    // absent, the message names description.
    missingId: {
      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a ListItemView, or this cast throws ClassCastException.
      return new ListItemTextAdBinding((ListItemView) rootView, cta, description, icon);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
