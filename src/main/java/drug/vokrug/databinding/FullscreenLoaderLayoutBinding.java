/*
 * Binds the fullscreen loader layout: a RelativeLayout root holding one ImageView found by the ID
 * loader. inflate loads the layout and passes the root to bind, which looks up that view. If the
 * view is absent, bind fails with a NullPointerException naming the ID.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FullscreenLoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loader;

  private FullscreenLoaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fullscreen_loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenLoaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a RelativeLayout.
      return new FullscreenLoaderLayoutBinding((RelativeLayout) rootView, loader);
    }
    // Reached only through the break above. The message carries the resource name of the ID that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
