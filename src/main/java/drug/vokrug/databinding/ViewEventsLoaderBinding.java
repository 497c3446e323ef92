/*
 * Wraps the events loader layout, where the root ImageView is the whole bound tree: inflate builds
 * R.layout.view_events_loader and bind only null-checks and casts that root.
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

public final class ViewEventsLoaderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewEventsLoaderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventsLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventsLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_events_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventsLoaderBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so apart from the ImageView cast below, this explicit
    // check is the only way bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewEventsLoaderBinding((ImageView) rootView);
  }
}
