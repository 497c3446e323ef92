/*
 * Inflates or binds the fragment_my_profile_data layout and holds typed references to its
 * FrameLayout root and twelve child views. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id, in a fixed order, and hands all of them to the
 * private constructor. The returned object exposes the children as final fields and the root
 * through getRoot. bind can also be called directly on a view inflated elsewhere, but only if its
 * root is a FrameLayout and every id is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.BadgeView;
import drug.vokrug.uikit.widget.CardConstraintLayout;
import drug.vokrug.uikit.widget.callbackscrollview.CallbackScrollView;
import drug.vokrug.views.profileAd.ProfileAd;

public final class FragmentMyProfileDataBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it with its
   * concrete type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProfileAd ad;

  @NonNull
  public final FrameLayout areaGifts;

  @NonNull
  public final FrameLayout areaPhotos;

  @NonNull
  public final CardConstraintLayout areaStatus;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final LinearLayout dataRoot;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final LocalizedTextView mainPhoto;

  @NonNull
  public final ViewPager photosPager;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final CallbackScrollView scroll;

  @NonNull
  public final ImageView shadow;

  /**
   * Private so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private FragmentMyProfileDataBinding(@NonNull FrameLayout rootView, @NonNull ProfileAd ad,
      @NonNull FrameLayout areaGifts, @NonNull FrameLayout areaPhotos,
      @NonNull CardConstraintLayout areaStatus, @NonNull BadgeView badge,
      @NonNull LinearLayout dataRoot, @NonNull FloatingActionButton floatingButton,
      @NonNull LocalizedTextView mainPhoto, @NonNull ViewPager photosPager,
      @NonNull TextView profileStatus, @NonNull CallbackScrollView scroll,
      @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.ad = ad;
    this.areaGifts = areaGifts;
    this.areaPhotos = areaPhotos;
    this.areaStatus = areaStatus;
    this.badge = badge;
    this.dataRoot = dataRoot;
    this.floatingButton = floatingButton;
    this.mainPhoto = mainPhoto;
    this.photosPager = photosPager;
    this.profileStatus = profileStatus;
    this.scroll = scroll;
    this.shadow = shadow;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout attributes
    // declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout root rather than the
    // parent; the parent is still used to build the root's LayoutParams, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_my_profile_data, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. Only the first missing view in this order is reported. For example, with area_status
    // and badge both absent, the break happens at area_status and the message names it.
    missingId: {
      id = R.id.ad;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The result is assigned to the declared type without a check, so a view of another class
      // with this id fails with ClassCastException.
      ProfileAd ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.area_gifts;
      FrameLayout areaGifts = ViewBindings.findChildViewById(rootView, id);
      if (areaGifts == null) {
        break missingId;
      }

      id = R.id.area_photos;
      FrameLayout areaPhotos = ViewBindings.findChildViewById(rootView, id);
      if (areaPhotos == null) {
        break missingId;
      }

      id = R.id.area_status;
      CardConstraintLayout areaStatus = ViewBindings.findChildViewById(rootView, id);
      if (areaStatus == null) {
        break missingId;
      }

      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.data_root;
      LinearLayout dataRoot = ViewBindings.findChildViewById(rootView, id);
      if (dataRoot == null) {
        break missingId;
      }

      id = R.id.floating_button;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.main_photo;
      LocalizedTextView mainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mainPhoto == null) {
        break missingId;
      }

      id = R.id.photos_pager;
      ViewPager photosPager = ViewBindings.findChildViewById(rootView, id);
      if (photosPager == null) {
        break missingId;
      }

      id = R.id.profile_status;
      TextView profileStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      id = R.id.scroll;
      CallbackScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentMyProfileDataBinding((FrameLayout) rootView, ad, areaGifts, areaPhotos,
          areaStatus, badge, dataRoot, floatingButton, mainPhoto, photosPager, profileStatus,
          scroll, shadow);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
