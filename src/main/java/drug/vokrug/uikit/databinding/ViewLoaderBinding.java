/*
 * Binds a loader layout whose FrameLayout root exposes no child views, so the binding carries only
 * the root. inflate builds the layout and optionally attaches it, while bind does nothing but
 * check for null and cast.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ViewLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what turns a null root into a
    // NullPointerException named rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoaderBinding((FrameLayout) rootView);
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
