/*
 * Binds the vip_subscription_layout layout, which consists of a single VipSubscriptionItemView
 * root. The inflate overloads inflate the layout and delegate to bind. bind rejects null and then
 * casts the root, using it both as rootView and as subscriptionItem.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.activity.vip.presentation.VipSubscriptionItemView;

public final class VipSubscriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final VipSubscriptionItemView rootView;

  /**
   * Always the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final VipSubscriptionItemView subscriptionItem;

  private VipSubscriptionLayoutBinding(@NonNull VipSubscriptionItemView rootView,
      @NonNull VipSubscriptionItemView subscriptionItem) {
    this.rootView = rootView;
    this.subscriptionItem = subscriptionItem;
  }

  @Override
  @NonNull
  public VipSubscriptionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSubscriptionLayoutBinding bind(@NonNull View rootView) {
    // No findViewById call would fail on null, so a null root is rejected explicitly instead of
    // producing null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the subscription item, so no lookup is needed. A root of any other class
    // throws ClassCastException here.
    VipSubscriptionItemView subscriptionItem = (VipSubscriptionItemView) rootView;

    return new VipSubscriptionLayoutBinding((VipSubscriptionItemView) rootView, subscriptionItem);
  }
}
