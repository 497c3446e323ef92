/*
 * Binds a search footer whose root is a SquareFrameLayout containing a loader image. inflate
 * creates the view tree from the layout and may attach it to a parent before handing the root to
 * bind, which requires the loader child and casts the root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.R.id;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewSearchFooterBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView loaderIv;

  private ViewSearchFooterBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView loaderIv) {
    this.rootView = rootView;
    this.loaderIv = loaderIv;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the SquareFrameLayout itself and not the parent,
    // which the cast in bind depends on.
    View root = inflater.inflate(R.layout.view_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader_iv;
      // A null result means the root has no view with loader_iv, which leads to the exception
      // below naming that id.
      ImageView loaderIv = ViewBindings.findChildViewById(rootView, id);
      if (loaderIv == null) {
        break missingId;
      }

      return new ViewSearchFooterBinding((SquareFrameLayout) rootView, loaderIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
