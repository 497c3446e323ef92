/*
 * Binds the VIP subscription fragment layout, whose root is a NestedScrollView holding a
 * background container, a benefit pager with a dots indicator, a subscriptions list, a subscribe
 * button and the internal VIP block texts. Both inflate overloads route to bind, which resolves
 * ten required child ids in a fixed order. The first lookup that returns null stops the sequence
 * and leads to a NullPointerException naming that id. Otherwise every view is handed to the
 * private constructor, which stores it in a final field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentVipSubscriptionBinding implements ViewBinding {
  /**
   * This field is private, so callers reach the scroll container through getRoot, whose return
   * type is narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final DotsIndicator pageIndicatorView;

  @NonNull
  public final MaterialButton subscribe;

  @NonNull
  public final RecyclerView subscriptionsRecyclerView;

  @NonNull
  public final Barrier vipBarrier;

  @NonNull
  public final ViewPager2 vipBenefitsPager;

  @NonNull
  public final LocalizedTextView vipInternalDescriptionText;

  @NonNull
  public final LocalizedTextView vipInternalTitleText;

  @NonNull
  public final FrameLayout vipInternalView;

  private FragmentVipSubscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout background, @NonNull TextView infoText,
      @NonNull DotsIndicator pageIndicatorView, @NonNull MaterialButton subscribe,
      @NonNull RecyclerView subscriptionsRecyclerView, @NonNull Barrier vipBarrier,
      @NonNull ViewPager2 vipBenefitsPager, @NonNull LocalizedTextView vipInternalDescriptionText,
      @NonNull LocalizedTextView vipInternalTitleText, @NonNull FrameLayout vipInternalView) {
    this.rootView = rootView;
    this.background = background;
    this.infoText = infoText;
    this.pageIndicatorView = pageIndicatorView;
    this.subscribe = subscribe;
    this.subscriptionsRecyclerView = subscriptionsRecyclerView;
    this.vipBarrier = vipBarrier;
    this.vipBenefitsPager = vipBenefitsPager;
    this.vipInternalDescriptionText = vipInternalDescriptionText;
    this.vipInternalTitleText = vipInternalTitleText;
    this.vipInternalView = vipInternalView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params while
    // returning the layout's own root. The optional addView then attaches it, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipSubscriptionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view ID.
    int id;
    // The labeled block exits normally only through the return. Every break lands after it with id
    // still holding the id whose lookup failed.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.page_indicator_view;
      DotsIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.subscribe;
      MaterialButton subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscriptions_recycler_view;
      RecyclerView subscriptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.vip_barrier;
      // A Barrier is a ConstraintLayout helper, yet it is matched by id like any other view, so
      // removing it from the layout makes bind throw.
      Barrier vipBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vipBarrier == null) {
        break missingId;
      }

      id = R.id.vip_benefits_pager;
      ViewPager2 vipBenefitsPager = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsPager == null) {
        break missingId;
      }

      id = R.id.vip_internal_description_text;
      LocalizedTextView vipInternalDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (vipInternalDescriptionText == null) {
        break missingId;
      }

      id = R.id.vip_internal_title_text;
      LocalizedTextView vipInternalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipInternalTitleText == null) {
        break missingId;
      }

      id = R.id.vip_internal_view;
      FrameLayout vipInternalView = ViewBindings.findChildViewById(rootView, id);
      if (vipInternalView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView. Any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new FragmentVipSubscriptionBinding((NestedScrollView) rootView, background, infoText,
          pageIndicatorView, subscribe, subscriptionsRecyclerView, vipBarrier, vipBenefitsPager,
          vipInternalDescriptionText, vipInternalTitleText, vipInternalView);
    }
    // If only vip_barrier is absent, the first five lookups succeed, id holds R.id.vip_barrier,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
