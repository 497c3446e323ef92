/*
 * Turns the fellow-search layout into one object of typed view references. `inflate` builds the
 * view tree from the layout resource, adds it to a parent if asked, and passes the root to `bind`.
 * `bind` looks up each required child by id and either builds the binding or throws. The fields
 * are final, so one binding always reflects one inflated tree. A caller that already holds an
 * inflated view can call `bind` directly and skip `inflate`.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.ClearEditTextFrameLayout;
import drug.vokrug.uikit.l10n.LocalizedHintEditText;
import drug.vokrug.views.hacks.LinearLayoutWithoutFocus;

/**
 * The constructor is private, so instances come only from `bind`, which has already checked that
 * every view exists before any field is set.
 */
public final class FragmentSearchFellowsBinding implements ViewBinding {
  /**
   * Kept private and returned by `getRoot` with its concrete type, so callers get the layout's own
   * root class without a cast.
   */
  @NonNull
  private final LinearLayoutWithoutFocus rootView;

  @NonNull
  public final RelativeLayout cellContainer;

  @NonNull
  public final ImageView geoLocation;

  @NonNull
  public final ClearEditTextFrameLayout nameFrame;

  @NonNull
  public final LocalizedHintEditText newSearchFirstName;

  @NonNull
  public final LocalizedHintEditText newSearchNick;

  @NonNull
  public final LocalizedHintEditText newSearchPhoneNumber;

  @NonNull
  public final TextView newSearchRegion;

  @NonNull
  public final LocalizedHintEditText newSearchSecondName;

  @NonNull
  public final ClearEditTextFrameLayout nickFrame;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ImageView regionImage;

  @NonNull
  public final ImageView userImage;

  /**
   * Reached only after all twelve lookups in `bind` succeeded, so every argument is a real child
   * of `rootView`.
   */
  private FragmentSearchFellowsBinding(@NonNull LinearLayoutWithoutFocus rootView,
      @NonNull RelativeLayout cellContainer, @NonNull ImageView geoLocation,
      @NonNull ClearEditTextFrameLayout nameFrame, @NonNull LocalizedHintEditText newSearchFirstName,
      @NonNull LocalizedHintEditText newSearchNick,
      @NonNull LocalizedHintEditText newSearchPhoneNumber, @NonNull TextView newSearchRegion,
      @NonNull LocalizedHintEditText newSearchSecondName,
      @NonNull ClearEditTextFrameLayout nickFrame, @NonNull ImageView phoneImage,
      @NonNull ImageView regionImage, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.geoLocation = geoLocation;
    this.nameFrame = nameFrame;
    this.newSearchFirstName = newSearchFirstName;
    this.newSearchNick = newSearchNick;
    this.newSearchPhoneNumber = newSearchPhoneNumber;
    this.newSearchRegion = newSearchRegion;
    this.newSearchSecondName = newSearchSecondName;
    this.nickFrame = nickFrame;
    this.phoneImage = phoneImage;
    this.regionImage = regionImage;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayoutWithoutFocus getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must attach it
   * somewhere itself.
   */
  @NonNull
  public static FragmentSearchFellowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFellowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // always deferred (`false`), so `bind` works on the detached root and `addView` runs
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_search_fellows, parent, false);
    // `attachToParent` set to `true` with a null parent fails at `addView`, so a parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws `NullPointerException` naming the first absent id. A root that is not a
   * `LinearLayoutWithoutFocus` fails with `ClassCastException` at construction instead.
   */
  @NonNull
  public static FragmentSearchFellowsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path; the method returns normally only when all twelve views are found.
    missingId: {
      id = R.id.cell_container;
      // `findChildViewById` searches below `rootView`, not `rootView` itself, so the root's own id
      // can never satisfy a lookup.
      RelativeLayout cellContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellContainer == null) {
        break missingId;
      }

      id = R.id.geo_location;
      ImageView geoLocation = ViewBindings.findChildViewById(rootView, id);
      if (geoLocation == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If `cell_container` and `geo_location` exist but
      // `name_frame` is absent, `id` is left at `R.id.name_frame`, the message names that
      // resource, and the later views are never searched.
      id = R.id.name_frame;
      ClearEditTextFrameLayout nameFrame = ViewBindings.findChildViewById(rootView, id);
      if (nameFrame == null) {
        break missingId;
      }

      id = R.id.new_search_first_name;
      LocalizedHintEditText newSearchFirstName = ViewBindings.findChildViewById(rootView, id);
      if (newSearchFirstName == null) {
        break missingId;
      }

      id = R.id.new_search_nick;
      LocalizedHintEditText newSearchNick = ViewBindings.findChildViewById(rootView, id);
      if (newSearchNick == null) {
        break missingId;
      }

      id = R.id.new_search_phone_number;
      LocalizedHintEditText newSearchPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (newSearchPhoneNumber == null) {
        break missingId;
      }

      id = R.id.new_search_region;
      TextView newSearchRegion = ViewBindings.findChildViewById(rootView, id);
      if (newSearchRegion == null) {
        break missingId;
      }

      id = R.id.new_search_second_name;
      LocalizedHintEditText newSearchSecondName = ViewBindings.findChildViewById(rootView, id);
      if (newSearchSecondName == null) {
        break missingId;
      }

      id = R.id.nick_frame;
      ClearEditTextFrameLayout nickFrame = ViewBindings.findChildViewById(rootView, id);
      if (nickFrame == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.region_image;
      ImageView regionImage = ViewBindings.findChildViewById(rootView, id);
      if (regionImage == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a `LinearLayoutWithoutFocus`, matching the type
      // `getRoot` declares.
      return new FragmentSearchFellowsBinding((LinearLayoutWithoutFocus) rootView, cellContainer,
          geoLocation, nameFrame, newSearchFirstName, newSearchNick, newSearchPhoneNumber,
          newSearchRegion, newSearchSecondName, nickFrame, phoneImage, regionImage, userImage);
    }
    // `getResourceName` turns the numeric id into its `package:type/name` form, so the message is
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
