/*
 * Wraps a statistics row in a ConstraintLayout: an icon, label, total and added-count text, a dot
 * and an arrow image, with the root exposed again as itemRoot. Both inflate overloads end in bind.
 * bind looks the six children up one at a time and throws naming the first missing id, so a
 * binding is built only when all six are present.
 */
package drug.vokrug.video.databinding;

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

import drug.vokrug.video.R;

public final class StreamStatItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView itemAdded;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView itemTotal;

  private StreamStatItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView dot, @NonNull TextView itemAdded,
      @NonNull ImageView itemIcon, @NonNull TextView itemLabel, @NonNull ConstraintLayout itemRoot,
      @NonNull TextView itemTotal) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.dot = dot;
    this.itemAdded = itemAdded;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
    this.itemRoot = itemRoot;
    this.itemTotal = itemTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamStatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout params from the XML and the row
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamStatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_stat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamStatItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed: with arrow_icon and dot found but item_added absent, the message reports item_added.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.item_added;
      TextView itemAdded = ViewBindings.findChildViewById(rootView, id);
      if (itemAdded == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      // itemRoot is the root itself. This cast sits between lookups, so a non-ConstraintLayout
      // root throws ClassCastException only after the first five children were found.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.item_total;
      TextView itemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
        break missingId;
      }

      // rootView and itemRoot end up as the same object.
      return new StreamStatItemViewBinding((ConstraintLayout) rootView, arrowIcon, dot, itemAdded,
          itemIcon, itemLabel, itemRoot, itemTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
