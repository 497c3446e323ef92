/*
 * Wraps the VIP offer layout, a ConstraintLayout that holds a buy button and two localized text
 * views. inflate creates the layout from R.layout.vip_offer, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the three children by ID in a fixed order and builds the
 * binding. bind throws a NullPointerException that names the first ID it cannot find.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class VipOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buyVip;

  @NonNull
  public final LocalizedTextView infoText;

  @NonNull
  public final LocalizedTextView labelDescription;

  /**
   * Refers to the same ConstraintLayout as the root, so vipOffering and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout vipOffering;

  private VipOfferBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buyVip,
      @NonNull LocalizedTextView infoText, @NonNull LocalizedTextView labelDescription,
      @NonNull ConstraintLayout vipOffering) {
    this.rootView = rootView;
    this.buyVip = buyVip;
    this.infoText = infoText;
    this.labelDescription = labelDescription;
    this.vipOffering = vipOffering;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_offer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order buy_vip, info_text, label_description; with buy_vip missing, the
      // exception names buy_vip even if the other two are also absent.
      id = R.id.buy_vip;
      AppCompatButton buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.info_text;
      LocalizedTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.label_description;
      LocalizedTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      // The root itself serves as vipOffering; the cast runs only after all three children are
      // found, so a wrong root type surfaces only when the children are present.
      ConstraintLayout vipOffering = (ConstraintLayout) rootView;

      return new VipOfferBinding((ConstraintLayout) rootView, buyVip, infoText, labelDescription,
          vipOffering);
    }
    // id holds whichever lookup failed last before the break, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
