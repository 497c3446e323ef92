/*
 * Binds the VIP subscription sheet layout and exposes its action button, cost and duration labels,
 * benefit pager and dot containers as typed fields. Either inflate path creates the layout and
 * then calls bind. bind looks up each required view in a fixed order and either constructs the
 * binding or throws, naming the first view it could not find. The content field and the root are
 * the same LinearLayout object.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.vip.VipBenefitPager;
import drug.vokrug.uikit.hacks.DgvgButton;

public final class BsVipSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DgvgButton action;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView duration;

  @NonNull
  public final VipBenefitPager pager;

  @NonNull
  public final LinearLayout pagerDots;

  @NonNull
  public final LinearLayout pagerRoot;

  private BsVipSubscribeBinding(@NonNull LinearLayout rootView, @NonNull DgvgButton action,
      @NonNull LinearLayout content, @NonNull TextView cost, @NonNull TextView duration,
      @NonNull VipBenefitPager pager, @NonNull LinearLayout pagerDots,
      @NonNull LinearLayout pagerRoot) {
    this.rootView = rootView;
    this.action = action;
    this.content = content;
    this.cost = cost;
    this.duration = duration;
    this.pager = pager;
    this.pagerDots = pagerDots;
    this.pagerRoot = pagerRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsVipSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsVipSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the layout's own root parent-derived
    // layout params. Adding it manually afterwards keeps that root as the return value. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bs_vip_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsVipSubscribeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view ID.
    int id;
    // The labeled block is left only by break, because the success path returns from inside it.
    // The code after the block therefore runs only on a failed lookup, when id still holds the
    // failing id.
    missingId: {
      id = R.id.action;
      DgvgButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // content needs no lookup because the root LinearLayout itself serves as it, so a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout content = (LinearLayout) rootView;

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

      id = R.id.pager;
      VipBenefitPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_dots;
      LinearLayout pagerDots = ViewBindings.findChildViewById(rootView, id);
      if (pagerDots == null) {
        break missingId;
      }

      id = R.id.pager_root;
      LinearLayout pagerRoot = ViewBindings.findChildViewById(rootView, id);
      if (pagerRoot == null) {
        break missingId;
      }

      return new BsVipSubscribeBinding((LinearLayout) rootView, action, content, cost, duration,
          pager, pagerDots, pagerRoot);
    }
    // If cost is missing, id still equals R.id.cost and the message ends with its full resource
    // name in package:id/cost form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
