/*
 * Inflates or binds the fragment_phone_input layout and keeps typed references to its LinearLayout
 * root and three child views. The inflate overloads inflate the layout and pass it to bind. bind
 * finds each child by id and either builds the binding or throws with the name of the first
 * missing id.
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

import com.google.android.material.textfield.TextInputLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText;

public final class FragmentPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * phone and prefix share a class, so only their distinct ids keep them apart in bind.
   */
  @NonNull
  public final LocalizedHintAppCompatEditText phone;

  @NonNull
  public final TextInputLayout phoneWrapper;

  @NonNull
  public final LocalizedHintAppCompatEditText prefix;

  private FragmentPhoneInputBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedHintAppCompatEditText phone, @NonNull TextInputLayout phoneWrapper,
      @NonNull LocalizedHintAppCompatEditText prefix) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneWrapper = phoneWrapper;
    this.prefix = prefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so that the inflated root, not the parent, goes to bind; the parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run phone, phone_wrapper, prefix. If phone and prefix are both missing, the break
    // happens at phone and only phone is named.
    missingId: {
      id = R.id.phone;
      LocalizedHintAppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_wrapper;
      TextInputLayout phoneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (phoneWrapper == null) {
        break missingId;
      }

      id = R.id.prefix;
      LocalizedHintAppCompatEditText prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentPhoneInputBinding((LinearLayout) rootView, phone, phoneWrapper, prefix);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
