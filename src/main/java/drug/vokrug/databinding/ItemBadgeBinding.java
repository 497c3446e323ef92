/*
 * Binds the item_badge layout, whose root is the custom BadgeItemView, to typed references for its
 * five required children. One of them, cost, is an included layout wrapped in its own
 * ViewCoinBinding, so callers reach the coin views through that nested binding. inflate creates
 * the tree and may attach it, then bind resolves each child by id in turn.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.profile.badges.BadgeItemView;
import drug.vokrug.uikit.databinding.ViewCoinBinding;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  private final BadgeItemView rootView;

  /**
   * A nested binding rather than a raw view; its root is the view found under the cost id.
   */
  @NonNull
  public final ViewCoinBinding cost;

  /**
   * Typed as a plain View, so code using it can rely only on View methods.
   */
  @NonNull
  public final View freeBadge;

  @NonNull
  public final ImageView icOk;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LocalizedTextView labelNoBadge;

  private ItemBadgeBinding(@NonNull BadgeItemView rootView, @NonNull ViewCoinBinding cost,
      @NonNull View freeBadge, @NonNull ImageView icOk, @NonNull ImageView img,
      @NonNull LocalizedTextView labelNoBadge) {
    this.rootView = rootView;
    this.cost = cost;
    this.freeBadge = freeBadge;
    this.icOk = icOk;
    this.img = img;
    this.labelNoBadge = labelNoBadge;
  }

  @Override
  @NonNull
  public BadgeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cost;
      View cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before the remaining ids are checked;
      // the constructor receives this binding, not the view.
      ViewCoinBinding binding_cost = ViewCoinBinding.bind(cost);

      id = R.id.free_badge;
      View freeBadge = ViewBindings.findChildViewById(rootView, id);
      if (freeBadge == null) {
        break missingId;
      }

      id = R.id.ic_ok;
      ImageView icOk = ViewBindings.findChildViewById(rootView, id);
      if (icOk == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label_no_badge;
      LocalizedTextView labelNoBadge = ViewBindings.findChildViewById(rootView, id);
      if (labelNoBadge == null) {
        break missingId;
      }

      // Casting to BadgeItemView means bind accepts only a tree whose root is that custom view;
      // any other root throws ClassCastException.
      return new ItemBadgeBinding((BadgeItemView) rootView, binding_cost, freeBadge, icOk, img,
          labelNoBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
