/*
 * Binds the divider layout, whose root is itself the only bound view, an ImageView. inflate always
 * goes through bind, and bind needs no child lookups.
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

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView singleListUpperDivider;

  private DividerBinding(@NonNull ImageView rootView, @NonNull ImageView singleListUpperDivider) {
    this.rootView = rootView;
    this.singleListUpperDivider = singleListUpperDivider;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because the single view is the root itself, so no lookup
    // would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // singleListUpperDivider and rootView refer to the same ImageView, and a root of any other
    // type throws ClassCastException here.
    ImageView singleListUpperDivider = (ImageView) rootView;

    return new DividerBinding((ImageView) rootView, singleListUpperDivider);
  }
}
