/*
 * Binds the payment_user_agreemnt layout, whose only view is a LocalizedTextView root. The inflate
 * overloads inflate the layout unattached, optionally add it to parent, and call bind, which only
 * null-checks and casts the root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class PaymentUserAgreemntBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  /**
   * No child fields exist. The text view is reached through getRoot().
   */
  private PaymentUserAgreemntBinding(@NonNull LocalizedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentUserAgreemntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentUserAgreemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_user_agreemnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentUserAgreemntBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would pass through the cast unnoticed, so null is
    // rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LocalizedTextView.
    return new PaymentUserAgreemntBinding((LocalizedTextView) rootView);
  }
}
