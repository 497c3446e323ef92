/*
 * Turns the friend-search layout into typed view references. Views are created by `inflate`, or
 * taken from an existing tree by `bind`. `bind` checks that every required child exists before
 * building the object. The result exposes fourteen final view fields plus the root through
 * `getRoot`, all fixed for the life of the binding. Any missing view stops construction with an
 * exception that names it.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.ClearEditTextFrameLayout;
import drug.vokrug.uikit.l10n.LocalizedCheckBox;
import drug.vokrug.uikit.l10n.LocalizedHintEditText;
import drug.vokrug.views.hacks.LinearLayoutWithoutFocus;

/**
 * Instances are built only inside `bind`, so holding one guarantees every listed view was found in
 * the tree.
 */
public final class FragmentSearchFriendsBinding implements ViewBinding {
  /**
   * Private, with `getRoot` returning it under its concrete `LinearLayoutWithoutFocus` type rather
   * than plain `View`.
   */
  @NonNull
  private final LinearLayoutWithoutFocus rootView;

  @NonNull
  public final ImageView ageImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final ImageView geoLocation;

  @NonNull
  public final ClearEditTextFrameLayout interestFrame;

  @NonNull
  public final ImageView interestImage;

  @NonNull
  public final TextView newSearchAge;

  @NonNull
  public final LocalizedHintEditText newSearchInterests;

  @NonNull
  public final Spinner newSearchMaritalStatus;

  @NonNull
  public final LocalizedCheckBox newSearchOnline;

  @NonNull
  public final TextView newSearchRegion;

  @NonNull
  public final Spinner newSearchSex;

  @NonNull
  public final ImageView regionImage;

  @NonNull
  public final ImageView relationsImage;

  /**
   * Only the container view is found here; putting a fragment into it is left to whoever uses the
   * binding.
   */
  @NonNull
  public final FragmentContainerView searchUsersParams;

  /**
   * Called once all fourteen lookups have returned non-null, so no argument can be null.
   */
  private FragmentSearchFriendsBinding(@NonNull LinearLayoutWithoutFocus rootView,
      @NonNull ImageView ageImage, @NonNull ImageView genderImage, @NonNull ImageView geoLocation,
      @NonNull ClearEditTextFrameLayout interestFrame, @NonNull ImageView interestImage,
      @NonNull TextView newSearchAge, @NonNull LocalizedHintEditText newSearchInterests,
      @NonNull Spinner newSearchMaritalStatus, @NonNull LocalizedCheckBox newSearchOnline,
      @NonNull TextView newSearchRegion, @NonNull Spinner newSearchSex,
      @NonNull ImageView regionImage, @NonNull ImageView relationsImage,
      @NonNull FragmentContainerView searchUsersParams) {
    this.rootView = rootView;
    this.ageImage = ageImage;
    this.genderImage = genderImage;
    this.geoLocation = geoLocation;
    this.interestFrame = interestFrame;
    this.interestImage = interestImage;
    this.newSearchAge = newSearchAge;
    this.newSearchInterests = newSearchInterests;
    this.newSearchMaritalStatus = newSearchMaritalStatus;
    this.newSearchOnline = newSearchOnline;
    this.newSearchRegion = newSearchRegion;
    this.newSearchSex = newSearchSex;
    this.regionImage = regionImage;
    this.relationsImage = relationsImage;
    this.searchUsersParams = searchUsersParams;
  }

  @Override
  @NonNull
  public LinearLayoutWithoutFocus getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching; the returned root has no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentSearchFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when asked, so `bind` can run on the root before it
    // joins the hierarchy. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search_friends, parent, false);
    // A `true` flag needs a non-null parent, since `addView` is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws. The first id not found is reported as a
   * `NullPointerException`; a root of the wrong class raises `ClassCastException` at the cast.
   */
  @NonNull
  public static FragmentSearchFriendsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A `break` from any check leaves this block before the return, so the code after it runs only
    // on failure, with `id` holding the lookup that failed.
    missingId: {
      id = R.id.age_image;
      // The found view is cast to the declared local type on assignment, so a view with this id
      // but another class throws `ClassCastException` here rather than being bound.
      ImageView ageImage = ViewBindings.findChildViewById(rootView, id);
      if (ageImage == null) {
        break missingId;
      }

      id = R.id.gender_image;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.geo_location;
      ImageView geoLocation = ViewBindings.findChildViewById(rootView, id);
      if (geoLocation == null) {
        break missingId;
      }

      id = R.id.interest_frame;
      ClearEditTextFrameLayout interestFrame = ViewBindings.findChildViewById(rootView, id);
      if (interestFrame == null) {
        break missingId;
      }

      id = R.id.interest_image;
      ImageView interestImage = ViewBindings.findChildViewById(rootView, id);
      if (interestImage == null) {
        break missingId;
      }

      id = R.id.new_search_age;
      TextView newSearchAge = ViewBindings.findChildViewById(rootView, id);
      if (newSearchAge == null) {
        break missingId;
      }

      id = R.id.new_search_interests;
      LocalizedHintEditText newSearchInterests = ViewBindings.findChildViewById(rootView, id);
      if (newSearchInterests == null) {
        break missingId;
      }

      // Checks stop at the first gap. If only `new_search_marital_status` is absent, the eight
      // earlier lookups succeed, `id` stays at that resource, and the five later ones never run.
      id = R.id.new_search_marital_status;
      Spinner newSearchMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (newSearchMaritalStatus == null) {
        break missingId;
      }

      id = R.id.new_search_online;
      LocalizedCheckBox newSearchOnline = ViewBindings.findChildViewById(rootView, id);
      if (newSearchOnline == null) {
        break missingId;
      }

      id = R.id.new_search_region;
      TextView newSearchRegion = ViewBindings.findChildViewById(rootView, id);
      if (newSearchRegion == null) {
        break missingId;
      }

      id = R.id.new_search_sex;
      Spinner newSearchSex = ViewBindings.findChildViewById(rootView, id);
      if (newSearchSex == null) {
        break missingId;
      }

      id = R.id.region_image;
      ImageView regionImage = ViewBindings.findChildViewById(rootView, id);
      if (regionImage == null) {
        break missingId;
      }

      id = R.id.relations_image;
      ImageView relationsImage = ViewBindings.findChildViewById(rootView, id);
      if (relationsImage == null) {
        break missingId;
      }

      id = R.id.search_users_params;
      // The last lookup; reaching the return below means the whole layout matched.
      FragmentContainerView searchUsersParams = ViewBindings.findChildViewById(rootView, id);
      if (searchUsersParams == null) {
        break missingId;
      }

      // Casting to `LinearLayoutWithoutFocus` ties this binding to the layout whose root is of
      // that class.
      return new FragmentSearchFriendsBinding((LinearLayoutWithoutFocus) rootView, ageImage,
          genderImage, geoLocation, interestFrame, interestImage, newSearchAge, newSearchInterests,
          newSearchMaritalStatus, newSearchOnline, newSearchRegion, newSearchSex, regionImage,
          relationsImage, searchUsersParams);
    }
    // Resolves the failed id to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
