/*
 * Binds view_camera_item, whose root is a SquareFrameLayout, to its one required child, a
 * FrameLayout with id ripple. Both inflate overloads end in bind. bind either returns a complete
 * binding or throws NullPointerException naming the missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewCameraItemBinding implements ViewBinding {
  /**
   * Typed as SquareFrameLayout so getRoot returns that type directly and callers need no cast.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final FrameLayout ripple;

  private ViewCameraItemBinding(@NonNull SquareFrameLayout rootView, @NonNull FrameLayout ripple) {
    this.rootView = rootView;
    this.ripple = ripple;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the SquareFrameLayout root for bind. Attaching
    // happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Holds the single lookup; if it yields null, control falls to the throw below with id still
    // set to ripple.
    missingId: {
      id = R.id.ripple;
      // A view with this id that is not a FrameLayout throws ClassCastException on assignment.
      FrameLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SquareFrameLayout.
      return new ViewCameraItemBinding((SquareFrameLayout) rootView, ripple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
