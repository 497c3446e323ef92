/*
 * Binds a FrameLayout container layout and exposes its root, a divider view, two FrameLayout slots
 * and an AppCompatImageView. inflate loads the layout and passes it to bind. bind finds the four
 * children by ID in a fixed order and throws a NullPointerException naming the first one that is
 * missing. mainContent is not looked up: it is the root itself, so mainContent and getRoot refer
 * to the same FrameLayout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class GeoSearchContainerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView, so anything done to it applies to the layout root.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final FrameLayout searchListFragment;

  @NonNull
  public final FrameLayout searchParamsFragment;

  @NonNull
  public final AppCompatImageView shadow;

  private GeoSearchContainerFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View divider, @NonNull FrameLayout mainContent,
      @NonNull FrameLayout searchListFragment, @NonNull FrameLayout searchParamsFragment,
      @NonNull AppCompatImageView shadow) {
    this.rootView = rootView;
    this.divider = divider;
    this.mainContent = mainContent;
    this.searchListFragment = searchListFragment;
    this.searchParamsFragment = searchParamsFragment;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchContainerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchContainerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only on request. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.geo_search_container_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchContainerFragmentLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup except mainContent's, so it never names mainContent. A missing
    // search_list_fragment after a found divider leaves it at R.id.search_list_fragment.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Taken from the root rather than searched, since findChildViewById only looks below the
      // root. The cast fails if the root is not a FrameLayout.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.search_list_fragment;
      FrameLayout searchListFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchListFragment == null) {
        break missingId;
      }

      id = R.id.search_params_fragment;
      FrameLayout searchParamsFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFragment == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new GeoSearchContainerFragmentLayoutBinding((FrameLayout) rootView, divider,
          mainContent, searchListFragment, searchParamsFragment, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
