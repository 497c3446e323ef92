/*
 * Binds the auth_photo_item layout: a FrameLayout root holding a SquareImageView with id image.
 * Inflation funnels into bind, which finds the image. If the image is absent, bind throws a
 * NullPointerException carrying the id's resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class AuthPhotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root, not taken from the root itself, so the layout must give this child
   * the id image.
   */
  @NonNull
  public final SquareImageView image;

  private AuthPhotoItemBinding(@NonNull FrameLayout rootView, @NonNull SquareImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the add happens only on the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.auth_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthPhotoItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById searches the root's children and returns null when nothing matches
      // rather than throwing, which is why the break path exists.
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a wrong root type surfaces as ClassCastException,
      // not as a missing-id error.
      return new AuthPhotoItemBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
