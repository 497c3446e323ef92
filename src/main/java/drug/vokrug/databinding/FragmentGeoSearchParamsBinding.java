/*
 * Binds the views of the fragment_geo_search_params layout, whose root is a
 * LinearLayoutWithoutFocus, to typed fields: three icons, an age text and two spinners. It also
 * holds a SearchButtonBinding built from the search_btn child. inflate builds the tree and passes
 * it to bind, or bind is called on an existing tree. bind checks seven children by id in order and
 * fails on the first one that is missing. Only after the search_btn view is found does it hand
 * that view to SearchButtonBinding.bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.views.hacks.LinearLayoutWithoutFocus;

public final class FragmentGeoSearchParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutWithoutFocus rootView;

  @NonNull
  public final ImageView ageImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView newSearchAge;

  @NonNull
  public final Spinner newSearchMaritalStatus;

  @NonNull
  public final Spinner newSearchSex;

  @NonNull
  public final ImageView relationsImage;

  /**
   * Held as the binding that SearchButtonBinding.bind builds from the search_btn view, not as that
   * view itself.
   */
  @NonNull
  public final SearchButtonBinding searchBtn;

  /**
   * Private, so only bind creates instances, and it passes the nested binding in place of the raw
   * view.
   */
  private FragmentGeoSearchParamsBinding(@NonNull LinearLayoutWithoutFocus rootView,
      @NonNull ImageView ageImage, @NonNull ImageView genderImage,
      @NonNull TextView newSearchAge, @NonNull Spinner newSearchMaritalStatus,
      @NonNull Spinner newSearchSex, @NonNull ImageView relationsImage,
      @NonNull SearchButtonBinding searchBtn) {
    this.rootView = rootView;
    this.ageImage = ageImage;
    this.genderImage = genderImage;
    this.newSearchAge = newSearchAge;
    this.newSearchMaritalStatus = newSearchMaritalStatus;
    this.newSearchSex = newSearchSex;
    this.relationsImage = relationsImage;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public LinearLayoutWithoutFocus getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeoSearchParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeoSearchParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; parent only supplies layout params
    // and is attached to below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_geo_search_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeoSearchParamsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are missing, age_image is reported
    // before the others and search_btn last.
    missingId: {
      id = R.id.age_image;
      ImageView ageImage = ViewBindings.findChildViewById(rootView, id);
      if (ageImage == null) {
        break missingId;
      }

      id = R.id.gender_image;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.new_search_age;
      TextView newSearchAge = ViewBindings.findChildViewById(rootView, id);
      if (newSearchAge == null) {
        break missingId;
      }

      id = R.id.new_search_marital_status;
      Spinner newSearchMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (newSearchMaritalStatus == null) {
        break missingId;
      }

      id = R.id.new_search_sex;
      Spinner newSearchSex = ViewBindings.findChildViewById(rootView, id);
      if (newSearchSex == null) {
        break missingId;
      }

      id = R.id.relations_image;
      ImageView relationsImage = ViewBindings.findChildViewById(rootView, id);
      if (relationsImage == null) {
        break missingId;
      }

      id = R.id.search_btn;
      // Looked up as plain View because here only its presence is checked; the typed lookups are
      // left to SearchButtonBinding.bind.
      View searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }
      // Runs after the null check, so it gets a non-null view; an exception thrown inside it
      // propagates straight out of this bind instead of going through the missingId path.
      SearchButtonBinding binding_searchBtn = SearchButtonBinding.bind(searchBtn);

      // The cast throws ClassCastException if the root is not a LinearLayoutWithoutFocus.
      return new FragmentGeoSearchParamsBinding((LinearLayoutWithoutFocus) rootView, ageImage,
          genderImage, newSearchAge, newSearchMaritalStatus, newSearchSex, relationsImage,
          binding_searchBtn);
    }
    // id holds the failed lookup's id; if the first six views exist but search_btn does not, the
    // message names search_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
