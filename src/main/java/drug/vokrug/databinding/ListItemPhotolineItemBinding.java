/*
 * Binds list_item_photoline_item: a ConstraintLayout root containing one ImageView, avatar.
 * inflate builds the tree and passes it to bind, which checks that avatar exists before creating
 * the holder.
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

import drug.vokrug.R;

public final class ListItemPhotolineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  private ListItemPhotolineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPhotolineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPhotolineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView below attaches the root
    // when attachToParent is true, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_photoline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPhotolineItemBinding bind(@NonNull View rootView) {
    int id;
    // Only avatar is looked up, so the error path can only report R.id.avatar.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new ListItemPhotolineItemBinding((ConstraintLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
