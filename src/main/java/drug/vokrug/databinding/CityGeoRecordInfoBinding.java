/*
 * Gives typed access to the views of the city_geo_record_info layout: a fragment container, a geo
 * button and a location icon, held in final fields. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child by id and builds the instance, or throws if one
 * is missing. bind can also wrap a tree that was inflated elsewhere.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class CityGeoRecordInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout geoButton;

  @NonNull
  public final AppCompatImageView geoLocation;

  private CityGeoRecordInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout geoButton,
      @NonNull AppCompatImageView geoLocation) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.geoButton = geoButton;
    this.geoLocation = geoLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attach stays false
    // here. Attaching happens in the next step only when asked, and parent must then be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.city_geo_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityGeoRecordInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.geo_button;
      LinearLayout geoButton = ViewBindings.findChildViewById(rootView, id);
      if (geoButton == null) {
        break missingId;
      }

      id = R.id.geo_location;
      AppCompatImageView geoLocation = ViewBindings.findChildViewById(rootView, id);
      if (geoLocation == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException instead
      // of the missing-view error.
      return new CityGeoRecordInfoBinding((LinearLayout) rootView, fragmentContainer, geoButton,
          geoLocation);
    }
    // Turns the integer id into its resource name for the message. For example, if geo_button is
    // missing, fragment_container was already found and geo_location is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
