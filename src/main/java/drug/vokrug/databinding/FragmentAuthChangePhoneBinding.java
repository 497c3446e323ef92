/*
 * Binds the fragment_auth_change_phone layout. Its only required child is a registration button,
 * held as a nested AuthBtnBinding rather than a raw view. inflate creates the LinearLayout root
 * and passes it to bind, which finds the child, wraps it, and throws if it is absent.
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

import com.lannetia.auth.databinding.AuthBtnBinding;

import drug.vokrug.R;

public final class FragmentAuthChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by AuthBtnBinding.bind from the view found under registration_button; the button's own
   * children are reached through this nested binding.
   */
  @NonNull
  public final AuthBtnBinding registrationButton;

  private FragmentAuthChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AuthBtnBinding registrationButton) {
    this.rootView = rootView;
    this.registrationButton = registrationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthChangePhoneBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.registration_button;
      View registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so AuthBtnBinding.bind always receives a view
      // that was found.
      AuthBtnBinding binding_registrationButton = AuthBtnBinding.bind(registrationButton);

      return new FragmentAuthChangePhoneBinding((LinearLayout) rootView,
          binding_registrationButton);
    }
    // Reached only through the break, when registration_button was not found; the resource name
    // replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
