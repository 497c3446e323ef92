/*
 * Binds a layout whose FrameLayout root is its only exposed view; no child is looked up. inflate
 * loads the layout and passes the root to bind, which checks it and wraps it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class GeoSearchDrawerListButtonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GeoSearchDrawerListButtonItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchDrawerListButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchDrawerListButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attaching happens
    // separately through addView.
    View root = inflater.inflate(R.layout.geo_search_drawer_list_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchDrawerListButtonItemBinding bind(@NonNull View rootView) {
    // The only guard against a null root, since the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a FrameLayout.
    return new GeoSearchDrawerListButtonItemBinding((FrameLayout) rootView);
  }
}
