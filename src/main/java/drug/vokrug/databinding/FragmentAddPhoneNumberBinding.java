/*
 * Keeps typed references to the three required children of the fragment_add_phone_number layout,
 * whose root is a ScrollView. inflate builds the tree and passes it to bind. bind looks up
 * description, edit_phone_container and registration_button in that order. It returns a binding
 * only when all three are found; otherwise it throws, naming the first absent id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;

public final class FragmentAddPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout editPhoneContainer;

  @NonNull
  public final MaterialButton registrationButton;

  private FragmentAddPhoneNumberBinding(@NonNull ScrollView rootView,
      @NonNull TextView description, @NonNull FrameLayout editPhoneContainer,
      @NonNull MaterialButton registrationButton) {
    this.rootView = rootView;
    this.description = description;
    this.editPhoneContainer = editPhoneContainer;
    this.registrationButton = registrationButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent; the addView below runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPhoneNumberBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is named: if
    // both description and registration_button are absent, id still holds R.id.description when
    // the break fires.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit_phone_container;
      FrameLayout editPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneContainer == null) {
        break missingId;
      }

      id = R.id.registration_button;
      MaterialButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView, which throws ClassCastException if bind is given a view of
      // another type.
      return new FragmentAddPhoneNumberBinding((ScrollView) rootView, description,
          editPhoneContainer, registrationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
