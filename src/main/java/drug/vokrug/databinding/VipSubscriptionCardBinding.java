/*
 * Binds the vip_subscription_card layout: a RelativeLayout root with eight children, namely a
 * plain View border, two AppCompatImageViews, three LocalizedTextViews and two TextViews. inflate
 * builds the tree without attaching it, adds it to parent only on request, and passes it to bind.
 * bind looks up the eight ids in a fixed order. It either returns a binding whose fields are all
 * non-null or throws NullPointerException naming the first id it could not find. A caller holding
 * an already inflated card can call bind directly.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class VipSubscriptionCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class under the border id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View border;

  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final LocalizedTextView subscriptionCost;

  @NonNull
  public final TextView subscriptionDiscountCostText;

  @NonNull
  public final TextView subscriptionDiscountText;

  @NonNull
  public final LocalizedTextView subscriptionDuration;

  @NonNull
  public final AppCompatImageView subscriptionIcon;

  @NonNull
  public final LocalizedTextView subscriptionSign;

  /**
   * Private; instances are created only in bind, once all eight children exist.
   */
  private VipSubscriptionCardBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull AppCompatImageView selectedIcon, @NonNull LocalizedTextView subscriptionCost,
      @NonNull TextView subscriptionDiscountCostText, @NonNull TextView subscriptionDiscountText,
      @NonNull LocalizedTextView subscriptionDuration, @NonNull AppCompatImageView subscriptionIcon,
      @NonNull LocalizedTextView subscriptionSign) {
    this.rootView = rootView;
    this.border = border;
    this.selectedIcon = selectedIcon;
    this.subscriptionCost = subscriptionCost;
    this.subscriptionDiscountCostText = subscriptionDiscountCostText;
    this.subscriptionDiscountText = subscriptionDiscountText;
    this.subscriptionDuration = subscriptionDuration;
    this.subscriptionIcon = subscriptionIcon;
    this.subscriptionSign = subscriptionSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root itself, which bind needs; parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.vip_subscription_card, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSubscriptionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and the first null sets id and jumps past the return. With
    // subscription_cost and subscription_icon both missing, id becomes R.id.subscription_cost and
    // the icon is never looked up.
    missingId: {
      View border = ViewBindings.findChildViewById(rootView, R.id.border);
      if (border == null) {
        id = R.id.border;
        break missingId;
      }

      // The generic result is cast to the declared type on assignment. A view of another class
      // under an id throws ClassCastException instead of being reported as missing.
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, R.id.selected_icon);
      if (selectedIcon == null) {
        id = R.id.selected_icon;
        break missingId;
      }

      LocalizedTextView subscriptionCost = ViewBindings.findChildViewById(rootView, R.id.subscription_cost);
      if (subscriptionCost == null) {
        id = R.id.subscription_cost;
        break missingId;
      }

      // The two discount TextViews are required like the rest; the card will not bind without
      // them.
      TextView subscriptionDiscountCostText = ViewBindings.findChildViewById(rootView, R.id.subscription_discount_cost_text);
      if (subscriptionDiscountCostText == null) {
        id = R.id.subscription_discount_cost_text;
        break missingId;
      }

      TextView subscriptionDiscountText = ViewBindings.findChildViewById(rootView, R.id.subscription_discount_text);
      if (subscriptionDiscountText == null) {
        id = R.id.subscription_discount_text;
        break missingId;
      }

      LocalizedTextView subscriptionDuration = ViewBindings.findChildViewById(rootView, R.id.subscription_duration);
      if (subscriptionDuration == null) {
        id = R.id.subscription_duration;
        break missingId;
      }

      AppCompatImageView subscriptionIcon = ViewBindings.findChildViewById(rootView, R.id.subscription_icon);
      if (subscriptionIcon == null) {
        id = R.id.subscription_icon;
        break missingId;
      }

      LocalizedTextView subscriptionSign = ViewBindings.findChildViewById(rootView, R.id.subscription_sign);
      if (subscriptionSign == null) {
        id = R.id.subscription_sign;
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new VipSubscriptionCardBinding((RelativeLayout) rootView, border, selectedIcon,
          subscriptionCost, subscriptionDiscountCostText, subscriptionDiscountText,
          subscriptionDuration, subscriptionIcon, subscriptionSign);
    }
    // getResourceName converts the recorded id into its package:id/entry name. It throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
