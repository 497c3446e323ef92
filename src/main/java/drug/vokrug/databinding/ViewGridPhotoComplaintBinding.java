/*
 * Binds the photo complaint grid cell: inflate builds R.layout.view_grid_photo_complaint under a
 * SquareFrameLayout root. bind then resolves the two action icons, the avatar and the nick text by
 * id. Lookups run in a fixed order and stop at the first absent view, which is reported by
 * resource name in a NullPointerException.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.R.id;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewGridPhotoComplaintBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView actionLeft;

  @NonNull
  public final ImageView actionRight;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nick;

  private ViewGridPhotoComplaintBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView actionLeft, @NonNull ImageView actionRight, @NonNull ImageView avatar,
      @NonNull TextView nick) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.avatar = avatar;
    this.nick = nick;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridPhotoComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridPhotoComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the cell root; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_grid_photo_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridPhotoComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order matters only for the error: if action_right and nick are both absent, id holds
    // action_right when the block is left, so that name is reported.
    missingId: {
      id = R.id.action_left;
      ImageView actionLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionLeft == null) {
        break missingId;
      }

      id = R.id.action_right;
      ImageView actionRight = ViewBindings.findChildViewById(rootView, id);
      if (actionRight == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // Casting to SquareFrameLayout requires the layout root to be that class or a subclass;
      // otherwise ClassCastException is thrown after all four lookups have passed.
      return new ViewGridPhotoComplaintBinding((SquareFrameLayout) rootView, actionLeft,
          actionRight, avatar, nick);
    }
    // This line is reached only through a break, so id holds the id of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
