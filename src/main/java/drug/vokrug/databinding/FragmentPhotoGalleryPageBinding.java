/*
 * Inflates or binds the fragment_photo_gallery_page layout, whose root is a FrameLayout, and keeps
 * references to two child views. The inflate overloads delegate to bind. bind finds both children
 * by id or throws, naming the first missing one.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

import uk.co.senab.photoview.PhotoView;

public final class FragmentPhotoGalleryPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final PhotoView photo;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private FragmentPhotoGalleryPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView loader,
      @NonNull PhotoView photo) {
    this.rootView = rootView;
    this.loader = loader;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoGalleryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoGalleryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment false returns the layout root for bind, while a non-null parent
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_photo_gallery_page, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoGalleryPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // loader is checked before photo, so if both are missing, loader is the id reported.
    missingId: {
      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentPhotoGalleryPageBinding((FrameLayout) rootView, loader, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
