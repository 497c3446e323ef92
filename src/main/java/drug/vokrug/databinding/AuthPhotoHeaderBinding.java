/*
 * Wraps the auth_photo_header layout, whose whole tree is a single LocalizedTextView, so the
 * binding holds only that root and bind does just a null check and a cast.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class AuthPhotoHeaderBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  private AuthPhotoHeaderBinding(@NonNull LocalizedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent for layout params but does not attach; attachToParent true
    // requires a non-null parent for the manual add.
    View root = inflater.inflate(R.layout.auth_photo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthPhotoHeaderBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this explicit check throws with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AuthPhotoHeaderBinding((LocalizedTextView) rootView);
  }
}
