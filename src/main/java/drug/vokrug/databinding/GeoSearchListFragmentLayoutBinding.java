/*
 * Holds typed references to the views of the geo_search_list_fragment_layout layout, so callers
 * reach them as fields instead of repeating id lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds each required child by id and builds the binding
 * only once all of them are present. The binding keeps no state beyond these final references, so
 * it is useful only while the inflated views it points to are in use. The constructor is private
 * and called only from bind after every null check, so any instance has every field set.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.recycler.EndlessRecyclerView;

public final class GeoSearchListFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * FrameLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final FrameLayout permissionState;

  @NonNull
  public final AppCompatButton permissionsButton;

  @NonNull
  public final TextView permissionsText;

  @NonNull
  public final ImageView radioBg;

  @NonNull
  public final ImageView searchEmpty;

  @NonNull
  public final AppCompatButton searchParametersBtn;

  @NonNull
  public final EndlessRecyclerView searchResultList;

  @NonNull
  public final AppCompatImageView shadow;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textEmpty;

  private GeoSearchListFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull LinearLayout emptyState, @NonNull FrameLayout mainContent,
      @NonNull FrameLayout permissionState, @NonNull AppCompatButton permissionsButton,
      @NonNull TextView permissionsText, @NonNull ImageView radioBg, @NonNull ImageView searchEmpty,
      @NonNull AppCompatButton searchParametersBtn, @NonNull EndlessRecyclerView searchResultList,
      @NonNull AppCompatImageView shadow, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.divider = divider;
    this.emptyState = emptyState;
    this.mainContent = mainContent;
    this.permissionState = permissionState;
    this.permissionsButton = permissionsButton;
    this.permissionsText = permissionsText;
    this.radioBg = radioBg;
    this.searchEmpty = searchEmpty;
    this.searchParametersBtn = searchParametersBtn;
    this.searchResultList = searchResultList;
    this.shadow = shadow;
    this.swipeContainer = swipeContainer;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from parent without adding it. The add is done below, and only when it is asked
    // for.
    View root = inflater.inflate(R.layout.geo_search_list_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchListFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing view breaks out to the throw below while id still holds the id
    // that failed. The error therefore names the first absent view in this lookup order.
    missingId: {
      // Each id is stored in id before its lookup so that the failure path reports the right
      // resource. For example, if swipe_container is absent, every earlier check passes and id
      // holds R.id.swipe_container when the block is left.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // There is no lookup for the main content: the root view itself fills this field, so this
      // step cannot fail and mainContent is the same object as rootView.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.permission_state;
      FrameLayout permissionState = ViewBindings.findChildViewById(rootView, id);
      if (permissionState == null) {
        break missingId;
      }

      id = R.id.permissions_button;
      AppCompatButton permissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = R.id.permissions_text;
      TextView permissionsText = ViewBindings.findChildViewById(rootView, id);
      if (permissionsText == null) {
        break missingId;
      }

      id = R.id.radio_bg;
      ImageView radioBg = ViewBindings.findChildViewById(rootView, id);
      if (radioBg == null) {
        break missingId;
      }

      id = R.id.search_empty;
      ImageView searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.search_parameters_btn;
      AppCompatButton searchParametersBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchParametersBtn == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      EndlessRecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      return new GeoSearchListFragmentLayoutBinding((FrameLayout) rootView, divider, emptyState,
          mainContent, permissionState, permissionsButton, permissionsText, radioBg, searchEmpty,
          searchParametersBtn, searchResultList, shadow, swipeContainer, textEmpty);
    }
    // getResourceName turns the failing numeric id into its full resource name in
    // package:type/entry form, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
