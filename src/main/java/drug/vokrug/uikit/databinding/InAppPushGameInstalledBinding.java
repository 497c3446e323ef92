/*
 * Inflates the in_app_push_game_installed layout and binds its single required child, a large icon
 * image, alongside the ConstraintLayout root. inflate creates the views and delegates to bind,
 * which looks the icon up by id and either returns the binding or throws naming the missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class InAppPushGameInstalledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView inAppPushBigIcon;

  private InAppPushGameInstalledBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView inAppPushBigIcon) {
    this.rootView = rootView;
    this.inAppPushBigIcon = inAppPushBigIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppPushGameInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppPushGameInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the new root. The addView below then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.in_app_push_game_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppPushGameInstalledBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.in_app_push_big_icon;
      AppCompatImageView inAppPushBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (inAppPushBigIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when the icon was found.
      return new InAppPushGameInstalledBinding((ConstraintLayout) rootView, inAppPushBigIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
