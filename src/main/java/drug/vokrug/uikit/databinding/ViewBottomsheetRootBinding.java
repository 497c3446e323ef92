/*
 * Binds the view_bottomsheet_root layout, a FrameLayout root with one required child, outside, of
 * type BSOutView. inflate creates the view tree, and bind looks up that single id before building
 * the binding. If the id is absent, bind throws NullPointerException with its resource name.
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
import drug.vokrug.uikit.bottomsheet.BSOutView;

public final class ViewBottomsheetRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only from bind's lookup, so it is non-null in any constructed binding.
   */
  @NonNull
  public final BSOutView outside;

  private ViewBottomsheetRootBinding(@NonNull FrameLayout rootView, @NonNull BSOutView outside) {
    this.rootView = rootView;
    this.outside = outside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the root reaches bind. A requested attach goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottomsheet_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetRootBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // With only one lookup, a failure here always reports the outside id.
    missingId: {
      id = R.id.outside;
      // The view with this id must be a BSOutView or a subclass; any other type throws
      // ClassCastException at this assignment.
      BSOutView outside = ViewBindings.findChildViewById(rootView, id);
      if (outside == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ViewBottomsheetRootBinding((FrameLayout) rootView, outside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
