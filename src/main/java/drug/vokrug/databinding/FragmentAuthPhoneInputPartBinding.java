/*
 * Gives typed access to the phone-entry layout: a LinearLayout root with two
 * FilledOutlinedTextInput fields, phone and prefix. inflate builds the tree and bind resolves both
 * fields by ID, throwing before construction if either is absent. Besides its own use, bind here
 * is called by FragmentAuthRegBinding to wrap the included phone_input_part view. Because of that,
 * a missing phone or prefix surfaces as an exception from the registration screen's bind too.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public final class FragmentAuthPhoneInputPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilledOutlinedTextInput phone;

  @NonNull
  public final FilledOutlinedTextInput prefix;

  private FragmentAuthPhoneInputPartBinding(@NonNull LinearLayout rootView,
      @NonNull FilledOutlinedTextInput phone, @NonNull FilledOutlinedTextInput prefix) {
    this.rootView = rootView;
    this.phone = phone;
    this.prefix = prefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPhoneInputPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPhoneInputPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that this method returns the layout root itself; it is only added to
    // parent afterwards, when asked.
    View root = inflater.inflate(R.layout.fragment_auth_phone_input_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPhoneInputPartBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a jump out of this block it names the lookup that
    // failed.
    missingId: {
      id = R.id.phone;
      // findChildViewById searches below the root, never the root view itself, and returns null
      // when nothing carries the ID.
      FilledOutlinedTextInput phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Checked after phone, so if both are missing the error names phone.
      id = R.id.prefix;
      FilledOutlinedTextInput prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      // Cast requires the passed root to be a LinearLayout; binding any other root type throws
      // ClassCastException.
      return new FragmentAuthPhoneInputPartBinding((LinearLayout) rootView, phone, prefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
