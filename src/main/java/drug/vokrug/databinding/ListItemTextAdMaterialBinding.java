/*
 * Binds the list_item_text_ad_material layout, rooted at a RelativeLayout, to four child fields:
 * an ad marker text view, a cta button, a description and an icon. The inflate overloads create
 * the tree and pass it to bind, which finds each child by id in a fixed order. It builds the
 * immutable binding only when all four exist; otherwise it throws a NullPointerException carrying
 * the name of the first missing id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ListItemTextAdMaterialBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which already returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView adMarker;

  @NonNull
  public final Button cta;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  private ListItemTextAdMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView adMarker, @NonNull Button cta, @NonNull TextView description,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.adMarker = adMarker;
    this.cta = cta;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextAdMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextAdMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent; the addView below attaches it once, when asked.
    View root = inflater.inflate(R.layout.list_item_text_ad_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextAdMaterialBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // ad_marker is looked up first, so if it and any later view are both missing, the exception
      // names ad_marker.
      id = R.id.ad_marker;
      LocalizedTextView adMarker = ViewBindings.findChildViewById(rootView, id);
      if (adMarker == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when the tree's root is not a RelativeLayout.
      return new ListItemTextAdMaterialBinding((RelativeLayout) rootView, adMarker, cta,
          description, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
