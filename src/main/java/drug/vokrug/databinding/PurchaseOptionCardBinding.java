/*
 * Binds the purchase_option_card layout: a border frame, a CardView, cost and duration texts, an
 * icon and a sign text, under a RelativeLayout root. Callers inflate the card and then reach its
 * parts through final public fields. Each field is filled only after bind has found all six
 * children. When one is missing, bind throws with that child's resource name, and nothing is
 * returned.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class PurchaseOptionCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout border;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView sign;

  private PurchaseOptionCardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout border,
      @NonNull CardView cardView, @NonNull TextView cost, @NonNull TextView duration,
      @NonNull ImageView icon, @NonNull TextView sign) {
    this.rootView = rootView;
    this.border = border;
    this.cardView = cardView;
    this.cost = cost;
    this.duration = duration;
    this.icon = icon;
    this.sign = sign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the card receives parent-based layout
    // parameters while the caller decides attachment.
    View root = inflater.inflate(R.layout.purchase_option_card, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOptionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The six ids are tried in this order. If border and icon are both missing, id still equals
      // R.id.border when the block is left, so only border appears in the message.
      id = R.id.border;
      FrameLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after all lookups, so a wrong root type surfaces only when
      // every child was found.
      return new PurchaseOptionCardBinding((RelativeLayout) rootView, border, cardView, cost,
          duration, icon, sign);
    }
    // The numeric id is converted to its package:type/entry resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
