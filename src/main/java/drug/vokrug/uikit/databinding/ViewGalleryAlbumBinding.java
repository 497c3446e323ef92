/*
 * Binds a gallery album tile: a LinearLayoutCompat root holding an image, a name text, a size text
 * and a SquareFrameLayout named ripple. inflate builds the layout, optionally adds it to a parent,
 * and hands the new root to bind. bind finds the four children by ID and only then casts the root.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewGalleryAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final SquareFrameLayout ripple;

  @NonNull
  public final AppCompatTextView size;

  private ViewGalleryAlbumBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView img,
      @NonNull AppCompatTextView name, @NonNull SquareFrameLayout ripple,
      @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.ripple = ripple;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this block, so
    // the exception reports the first missing view in the order img, name, ripple, size.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ripple;
      SquareFrameLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type surfaces as a
      // ClassCastException rather than the missing-view error.
      return new ViewGalleryAlbumBinding((LinearLayoutCompat) rootView, img, name, ripple, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. When attachToParent is
    // true, the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gallery_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
