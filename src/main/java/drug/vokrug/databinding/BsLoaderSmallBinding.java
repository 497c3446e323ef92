/*
 * Wraps the bs_loader_small layout, whose root view is itself the MaterialProgressBar, so no child
 * lookup is needed. inflate hands the inflated view to bind, which casts it and stores it in both
 * fields.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class BsLoaderSmallBinding implements ViewBinding {
  @NonNull
  private final MaterialProgressBar rootView;

  @NonNull
  public final MaterialProgressBar avatar;

  private BsLoaderSmallBinding(@NonNull MaterialProgressBar rootView,
      @NonNull MaterialProgressBar avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public MaterialProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BsLoaderSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsLoaderSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_loader_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsLoaderSmallBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root of any other type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // avatar and getRoot() return the same object, so changes made through either one affect a
    // single view.
    MaterialProgressBar avatar = (MaterialProgressBar) rootView;

    return new BsLoaderSmallBinding((MaterialProgressBar) rootView, avatar);
  }
}
