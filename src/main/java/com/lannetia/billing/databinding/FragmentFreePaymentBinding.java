/*
 * Binds the fragment_free_payment layout, whose three children are included layouts: a billing
 * header, a get_rewarded view and a stub view. bind() finds each child container by id and passes
 * it to that nested binding's own bind(). A missing container throws here, while a view missing
 * inside a container throws from the nested bind with its own id. Callers reach inner views
 * through the nested objects, for example billingHeaderView.headerText.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.billing.R;

public final class FragmentFreePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; its root is the included header container.
   */
  @NonNull
  public final BillingHeaderViewBinding billingHeaderView;

  @NonNull
  public final GetRewardedViewBinding getRewardedView;

  @NonNull
  public final StubViewBinding stubView;

  private FragmentFreePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BillingHeaderViewBinding billingHeaderView,
      @NonNull GetRewardedViewBinding getRewardedView, @NonNull StubViewBinding stubView) {
    this.rootView = rootView;
    this.billingHeaderView = billingHeaderView;
    this.getRewardedView = getRewardedView;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_free_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.billing_header_view;
      // Looked up as a plain View, because only the nested bind() cares about its concrete type.
      View billingHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (billingHeaderView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a broken header fails before
      // get_rewarded_view or stub_view is checked. Its NullPointerException escapes directly and
      // does not pass through the missingId path.
      BillingHeaderViewBinding billingHeaderViewBinding = BillingHeaderViewBinding.bind(billingHeaderView);

      id = R.id.get_rewarded_view;
      View getRewardedView = ViewBindings.findChildViewById(rootView, id);
      if (getRewardedView == null) {
        break missingId;
      }
      GetRewardedViewBinding getRewardedViewBinding = GetRewardedViewBinding.bind(getRewardedView);

      id = R.id.stub_view;
      View stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }
      StubViewBinding stubViewBinding = StubViewBinding.bind(stubView);

      // The root is cast to ConstraintLayout; other root types raise ClassCastException.
      return new FragmentFreePaymentBinding((ConstraintLayout) rootView, billingHeaderViewBinding,
          getRewardedViewBinding, stubViewBinding);
    }
    // Reports only the ids of the three containers; ids missing inside them are reported by the
    // nested bind() calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
