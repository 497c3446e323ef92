/*
 * Binds the fragment_auth_login layout under a FrameLayout root. Its children are a login button,
 * a password input inside its container, a remind-password button, title and subtitle, and a phone
 * input section kept as a nested FragmentAuthPhoneInputPartBinding. inflate builds the tree and
 * hands it to bind. bind resolves the seven children in sequence, wraps the phone section in its
 * own binding, and throws on the first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public final class FragmentAuthLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton loginButton;

  @NonNull
  public final FilledOutlinedTextInput pass;

  @NonNull
  public final FrameLayout passContainer;

  /**
   * Nested binding created from the view under phone_input_part, giving typed access to that
   * section's own children.
   */
  @NonNull
  public final FragmentAuthPhoneInputPartBinding phoneInputPart;

  @NonNull
  public final Button remindPassword;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, with all seven references checked non-null.
   */
  private FragmentAuthLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton loginButton, @NonNull FilledOutlinedTextInput pass,
      @NonNull FrameLayout passContainer, @NonNull FragmentAuthPhoneInputPartBinding phoneInputPart,
      @NonNull Button remindPassword, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.pass = pass;
    this.passContainer = passContainer;
    this.phoneInputPart = phoneInputPart;
    this.remindPassword = remindPassword;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so layout params derive from parent; addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLoginBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    // The order of steps decides which id is reported: with both pass and title missing, the break
    // at pass fires first and title is never checked.
    missingId: {
      id = R.id.login_button;
      ExtendedFloatingActionButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.pass;
      FilledOutlinedTextInput pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.pass_container;
      FrameLayout passContainer = ViewBindings.findChildViewById(rootView, id);
      if (passContainer == null) {
        break missingId;
      }

      id = R.id.phone_input_part;
      View phoneInputPart = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputPart == null) {
        break missingId;
      }
      // The nested bind runs between the pass_container and remind_password lookups, so any
      // failure inside it happens before those later views are checked.
      FragmentAuthPhoneInputPartBinding binding_phoneInputPart = FragmentAuthPhoneInputPartBinding.bind(phoneInputPart);

      id = R.id.remind_password;
      Button remindPassword = ViewBindings.findChildViewById(rootView, id);
      if (remindPassword == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, throwing ClassCastException for a view of another type.
      return new FragmentAuthLoginBinding((FrameLayout) rootView, loginButton, pass, passContainer,
          binding_phoneInputPart, remindPassword, subtitle, title);
    }
    // getResourceName resolves the id to its resource name; concat appends that name to the fixed
    // prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
