/*
 * Binds the vip_benefit_layout view: a LinearLayout root holding an ImageView and a
 * LocalizedTextView. inflate creates the tree and calls bind, which finds both children by id or
 * throws NullPointerException naming the first absent one. The ids match those in
 * VipBenefitPagerItemLayoutBinding, but this class inflates a different layout resource.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class VipBenefitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vipBenefitIcon;

  @NonNull
  public final LocalizedTextView vipBenefitText;

  private VipBenefitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView vipBenefitIcon, @NonNull LocalizedTextView vipBenefitText) {
    this.rootView = rootView;
    this.vipBenefitIcon = vipBenefitIcon;
    this.vipBenefitText = vipBenefitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBenefitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBenefitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; attaching, if asked, is done by
    // addView.
    View root = inflater.inflate(R.layout.vip_benefit_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBenefitLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first missing view. If vip_benefit_icon is absent, vip_benefit_text is never
    // looked up and icon's id is reported.
    missingId: {
      ImageView vipBenefitIcon = ViewBindings.findChildViewById(rootView, R.id.vip_benefit_icon);
      if (vipBenefitIcon == null) {
        id = R.id.vip_benefit_icon;
        break missingId;
      }

      // Cast to LocalizedTextView on assignment; a view of another class here throws
      // ClassCastException.
      LocalizedTextView vipBenefitText = ViewBindings.findChildViewById(rootView, R.id.vip_benefit_text);
      if (vipBenefitText == null) {
        id = R.id.vip_benefit_text;
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new VipBenefitLayoutBinding((LinearLayout) rootView, vipBenefitIcon, vipBenefitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
