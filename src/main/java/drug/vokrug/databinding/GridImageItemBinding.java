/*
 * Binds grid_image_item, a layout whose root is itself a single ImageView, so the binding holds
 * only that root and looks up no children.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class GridImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private GridImageItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The image is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridImageItemBinding bind(@NonNull View rootView) {
    // Checks for a null argument explicitly because there is no child lookup that would fail
    // first. The cast below also requires the root to be an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GridImageItemBinding((ImageView) rootView);
  }
}
