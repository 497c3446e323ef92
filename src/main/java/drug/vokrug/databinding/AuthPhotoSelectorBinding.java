/*
 * Binds the auth_photo_selector layout, a ConstraintLayout root with an icon, a floating action
 * button and a loader image. bind checks the ids in the order icon, icon_fab, loader, and the
 * first one not found is named in the thrown NullPointerException. The root is exposed twice,
 * through getRoot and through the root field, and both refer to the same ConstraintLayout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;

public final class AuthPhotoSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FloatingActionButton iconFab;

  @NonNull
  public final ImageView loader;

  /**
   * Same instance as rootView, so callers can reach the root by this field name as well as by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  private AuthPhotoSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull FloatingActionButton iconFab, @NonNull ImageView loader,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconFab = iconFab;
    this.loader = loader;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.auth_photo_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthPhotoSelectorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_fab;
      // The declared type is what callers get. If the view under this id is another class, the
      // assignment fails with ClassCastException rather than with the missing-id error.
      FloatingActionButton iconFab = ViewBindings.findChildViewById(rootView, id);
      if (iconFab == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // This field is the root view itself, so it is cast rather than searched for among the
      // children.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new AuthPhotoSelectorBinding((ConstraintLayout) rootView, icon, iconFab, loader, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
