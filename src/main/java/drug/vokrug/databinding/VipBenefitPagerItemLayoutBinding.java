/*
 * Binds the vip_benefit_pager_item_layout view: a LinearLayout root with an ImageView and a
 * LocalizedTextView. It uses the same child ids as VipBenefitLayoutBinding but reads a separate
 * layout resource. inflate builds the tree and calls bind, which returns a binding with both
 * children or throws NullPointerException naming the first missing id.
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

public final class VipBenefitPagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vipBenefitIcon;

  @NonNull
  public final LocalizedTextView vipBenefitText;

  private VipBenefitPagerItemLayoutBinding(@NonNull LinearLayout rootView,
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
  public static VipBenefitPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBenefitPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item's own root, which bind
    // expects.
    View root = inflater.inflate(R.layout.vip_benefit_pager_item_layout, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBenefitPagerItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is checked before the text. If both are missing, the error names vip_benefit_icon.
    missingId: {
      ImageView vipBenefitIcon = ViewBindings.findChildViewById(rootView, R.id.vip_benefit_icon);
      if (vipBenefitIcon == null) {
        id = R.id.vip_benefit_icon;
        break missingId;
      }

      LocalizedTextView vipBenefitText = ViewBindings.findChildViewById(rootView, R.id.vip_benefit_text);
      if (vipBenefitText == null) {
        id = R.id.vip_benefit_text;
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root tag is
      // another type.
      return new VipBenefitPagerItemLayoutBinding((LinearLayout) rootView, vipBenefitIcon,
          vipBenefitText);
    }
    // The message carries the id's full package:id/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
