/*
 * Inflates the in_app_push layout and looks up its four required children: a button, a title text,
 * a description text and a small icon. inflate builds the view tree and hands its root to bind.
 * bind finds each child by id, casts the root to ConstraintLayout and returns a binding whose
 * public fields hold direct references to those views. A missing child makes bind throw rather
 * than return a partial binding.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.uikit.R;

public final class InAppPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView inAppDescription;

  @NonNull
  public final AppCompatImageView inAppPushSmallIcon;

  @NonNull
  public final AppCompatTextView inAppTitle;

  private InAppPushBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatTextView inAppDescription, @NonNull AppCompatImageView inAppPushSmallIcon,
      @NonNull AppCompatTextView inAppTitle) {
    this.rootView = rootView;
    this.button = button;
    this.inAppDescription = inAppDescription;
    this.inAppPushSmallIcon = inAppPushSmallIcon;
    this.inAppTitle = inAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.in_app_push, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it. The
    // one-argument overload passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppPushBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById returns null when no view with this id exists under the root, and that
      // null is the only thing the labelled block checks.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.in_app_description;
      AppCompatTextView inAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (inAppDescription == null) {
        break missingId;
      }

      id = R.id.in_app_push_small_icon;
      AppCompatImageView inAppPushSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (inAppPushSmallIcon == null) {
        break missingId;
      }

      id = R.id.in_app_title;
      AppCompatTextView inAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (inAppTitle == null) {
        break missingId;
      }

      return new InAppPushBinding((ConstraintLayout) rootView, button, inAppDescription,
          inAppPushSmallIcon, inAppTitle);
    }
    // Turns the int id left by the failing step into its full resource name. For example, a
    // missing title puts the name of R.id.in_app_title in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
