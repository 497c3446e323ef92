/*
 * Binds a tab indicator layout with a ConstraintLayout root, an image, a label, a nested
 * notification block and a tooltip anchor view. bind resolves the children in that order; for the
 * notification block it finds the view by id and then hands it to TabNotificationBinding.bind, so
 * that nested bind runs before the tooltip anchor is looked up. A child not found here ends the
 * block and raises an exception naming its id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.R.id;
import drug.vokrug.uikit.databinding.TabNotificationBinding;

public final class ViewTabIndicatorMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final TabNotificationBinding tabNotification;

  @NonNull
  public final View tooltipAnchor;

  private ViewTabIndicatorMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView imageLabel,
      @NonNull TabNotificationBinding tabNotification, @NonNull View tooltipAnchor) {
    this.rootView = rootView;
    this.image = image;
    this.imageLabel = imageLabel;
    this.tabNotification = tabNotification;
    this.tooltipAnchor = tooltipAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabIndicatorMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabIndicatorMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_indicator_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabIndicatorMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_label;
      TextView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.tab_notification;
      // Fetched as a plain View since only its presence is checked here; typing its contents is
      // left to TabNotificationBinding.bind.
      View tabNotification = ViewBindings.findChildViewById(rootView, id);
      if (tabNotification == null) {
        break missingId;
      }
      // If this nested bind throws, that exception propagates before tooltip_anchor is ever looked
      // up, and the missing-id message below is not produced.
      TabNotificationBinding binding_tabNotification = TabNotificationBinding.bind(tabNotification);

      id = R.id.tooltip_anchor;
      // tooltipAnchor is kept as a plain View, so only its existence matters here, not its widget
      // type.
      View tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchor == null) {
        break missingId;
      }

      // Stores the nested binding rather than the raw notification view, so callers reach its
      // fields through tabNotification.
      return new ViewTabIndicatorMaterialBinding((ConstraintLayout) rootView, image, imageLabel,
          binding_tabNotification, tooltipAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
