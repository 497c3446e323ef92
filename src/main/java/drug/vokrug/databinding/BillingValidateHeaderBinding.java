/*
 * Binds billing_validate_header, a LinearLayout with a phone number edit field and a text view.
 * bind resolves phone_number and then text, and the first absent id is reported by resource name
 * in a NullPointerException. When both exist, bind casts the root and returns the binding.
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
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText;

public final class BillingValidateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under phone_number must be this localized-hint edit text class, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LocalizedHintAppCompatEditText phoneNumber;

  @NonNull
  public final TextView text;

  private BillingValidateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedHintAppCompatEditText phoneNumber, @NonNull TextView text) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingValidateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingValidateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching; attachToParent true requires parent to be
    // non-null for the add below.
    View root = inflater.inflate(R.layout.billing_validate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingValidateHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.phone_number;
      LocalizedHintAppCompatEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Checked only after phone_number was found, so if both are missing the error reports
      // phone_number.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BillingValidateHeaderBinding((LinearLayout) rootView, phoneNumber, text);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
