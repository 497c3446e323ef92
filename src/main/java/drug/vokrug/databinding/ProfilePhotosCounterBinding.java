/*
 * Binds the single photos_counter text view of profile_photos_counter. Unlike the other bindings
 * here, inflate takes a required parent and adds the inflated content straight into it, so the
 * binding's root is that parent rather than a new view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import drug.vokrug.R;

public final class ProfilePhotosCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView photosCounter;

  private ProfilePhotosCounterBinding(@NonNull View rootView, @NonNull TextView photosCounter) {
    this.rootView = rootView;
    this.photosCounter = photosCounter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePhotosCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument form attaches the inflated views to parent and
    // returns parent, which is why bind receives parent.
    inflater.inflate(R.layout.profile_photos_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfilePhotosCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photos_counter;
      TextView photosCounter = ViewBindings.findChildViewById(rootView, id);
      if (photosCounter == null) {
        break missingId;
      }

      // rootView here is whatever view was passed in: the parent when called from inflate.
      return new ProfilePhotosCounterBinding(rootView, photosCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
