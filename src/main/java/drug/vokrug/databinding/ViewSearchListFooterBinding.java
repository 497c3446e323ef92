/*
 * Binds a search list footer whose whole layout is a single ImageView, so the root and the loader
 * field are the same view. bind does no child lookup; it only checks for null and casts.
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

public final class ViewSearchListFooterBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView loaderIv;

  private ViewSearchListFooterBinding(@NonNull ImageView rootView, @NonNull ImageView loaderIv) {
    this.rootView = rootView;
    this.loaderIv = loaderIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchListFooterBinding bind(@NonNull View rootView) {
    // With no child lookup, this is the only null guard; without it a null root would be cast and
    // stored without error, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loaderIv is the root itself cast to ImageView; a layout whose root is another type throws
    // ClassCastException here.
    ImageView loaderIv = (ImageView) rootView;
    return new ViewSearchListFooterBinding((ImageView) rootView, loaderIv);
  }
}
