/*
 * Binds the dialog_welcome_back_deleted_user layout, with a LinearLayout root, a LocalizedButton
 * and an ImageView. The inflate overloads always hand the inflated root to bind. bind resolves
 * both children in a fixed order and fails fast when one is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;

public final class DialogWelcomeBackDeletedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton good;

  @NonNull
  public final ImageView img;

  private DialogWelcomeBackDeletedUserBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton good, @NonNull ImageView img) {
    this.rootView = rootView;
    this.good = good;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBackDeletedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBackDeletedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent only for its layout params and is never attached
    // here; attaching is done by addView below. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_welcome_back_deleted_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBackDeletedUserBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, a break leaves it pointing at the view that was
    // missing. good is checked before img, so if both are absent the message names good.
    missingId: {
      id = R.id.good;
      LocalizedButton good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type and throws ClassCastException for
      // any other root.
      return new DialogWelcomeBackDeletedUserBinding((LinearLayout) rootView, good, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
