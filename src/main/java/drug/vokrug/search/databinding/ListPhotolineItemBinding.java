/*
 * Binds list_photoline_item, whose ConstraintLayout root holds a single required ImageView.
 * inflate creates the view detached and adds it to a given parent when asked. bind then resolves
 * img_avatar into a holder. The holder's fields are final, so one instance describes one inflated
 * view for its whole life.
 */
package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.search.R;

public final class ListPhotolineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  private ListPhotolineItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAvatar) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPhotolineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPhotolineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root, not the parent; any attaching is done
    // next by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_photoline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPhotolineItemBinding bind(@NonNull View rootView) {
    int id;
    // If img_avatar is absent, the break skips the constructor and the code after the block throws
    // a NullPointerException naming that ID.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ListPhotolineItemBinding((ConstraintLayout) rootView, imgAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
