/*
 * Gives typed access to the registration screen, under a FrameLayout root. It holds title and
 * subtitle texts, a phone input block, a registration button, a shadow image, a divider, an
 * alternatives label and a container for a social-login fragment. bind resolves these by ID in
 * order and wraps two included blocks in their own bindings. One is
 * FragmentAuthPhoneInputPartBinding from this package; the other is TextAuthAlternativesBinding
 * from another module. A missing ID at either level aborts with a NullPointerException before any
 * field is set. The finished binding exposes each view, or nested binding, as a non-null final
 * field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lannetia.auth.databinding.TextAuthAlternativesBinding;

import drug.vokrug.R;

public final class FragmentAuthRegBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view, so its inner views are accessed through this object.
   */
  @NonNull
  public final TextAuthAlternativesBinding authAlternativesLabel;

  /**
   * Kept as a plain View since no narrower type is needed to reference it.
   */
  @NonNull
  public final View divider;

  /**
   * Built by FragmentAuthPhoneInputPartBinding.bind, so phone and prefix are reached as
   * phoneInputPart.phone and phoneInputPart.prefix.
   */
  @NonNull
  public final FragmentAuthPhoneInputPartBinding phoneInputPart;

  @NonNull
  public final ExtendedFloatingActionButton registrationButton;

  @NonNull
  public final AppCompatImageView shadow;

  /**
   * Only a reference to the host view; which fragment fills it is decided elsewhere.
   */
  @NonNull
  public final FragmentContainerView socialAuthContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentAuthRegBinding(@NonNull FrameLayout rootView,
      @NonNull TextAuthAlternativesBinding authAlternativesLabel, @NonNull View divider,
      @NonNull FragmentAuthPhoneInputPartBinding phoneInputPart,
      @NonNull ExtendedFloatingActionButton registrationButton,
      @NonNull AppCompatImageView shadow,
      @NonNull FragmentContainerView socialAuthContainer, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.authAlternativesLabel = authAlternativesLabel;
    this.divider = divider;
    this.phoneInputPart = phoneInputPart;
    this.registrationButton = registrationButton;
    this.shadow = shadow;
    this.socialAuthContainer = socialAuthContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the FrameLayout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.fragment_auth_reg, parent, false);
    // Attaching manually after inflation; this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthRegBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auth_alternatives_label;
      // Returned untyped, then wrapped, because the include's own binding class gives access to
      // its children.
      View authAlternativesLabel = ViewBindings.findChildViewById(rootView, id);
      if (authAlternativesLabel == null) {
        break missingId;
      }
      // Called only when the include exists; the nested bind may still throw if its inner IDs are
      // absent.
      TextAuthAlternativesBinding binding_authAlternativesLabel = TextAuthAlternativesBinding.bind(authAlternativesLabel);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.phone_input_part;
      // If this lookup fails, id still equals phone_input_part, so the error names the include,
      // not its inner fields.
      View phoneInputPart = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputPart == null) {
        break missingId;
      }
      // A failure inside this nested bind reports the inner ID, such as phone, rather than
      // phone_input_part.
      FragmentAuthPhoneInputPartBinding binding_phoneInputPart = FragmentAuthPhoneInputPartBinding.bind(phoneInputPart);

      id = R.id.registration_button;
      ExtendedFloatingActionButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Found like any other child even though it hosts a fragment, since findChildViewById
      // matches by ID alone.
      id = R.id.social_auth_container;
      FragmentContainerView socialAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialAuthContainer == null) {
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

      // Cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentAuthRegBinding((FrameLayout) rootView, binding_authAlternativesLabel,
          divider, binding_phoneInputPart, registrationButton, shadow, socialAuthContainer,
          subtitle, title);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
