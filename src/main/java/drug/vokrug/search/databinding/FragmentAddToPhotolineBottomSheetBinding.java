/*
 * Binds the views of the add-to-photo-line bottom sheet layout, whose root is a ConstraintLayout,
 * to typed fields. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each of the twelve required child views by id in a fixed order and, if all are found,
 * stores them with the root in a new binding. A missing child view stops binding with a
 * NullPointerException naming that view's resource id, so callers never get a binding with null
 * fields.
 */
package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.search.R;

public final class FragmentAddToPhotolineBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddAvatar;

  @NonNull
  public final Button buttonPromoteYourself;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imagePrice;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgPromote;

  @NonNull
  public final FrameLayout photoLinePlaceContainer;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textNeedAvatar;

  @NonNull
  public final TextView textPrice;

  /**
   * Private so that instances come only from bind, which has found every argument in the view tree
   * before calling it.
   */
  private FragmentAddToPhotolineBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddAvatar, @NonNull Button buttonPromoteYourself,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imagePrice, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgPromote, @NonNull FrameLayout photoLinePlaceContainer,
      @NonNull LinearLayout priceLayout, @NonNull TextView textDescription,
      @NonNull TextView textHeader, @NonNull TextView textNeedAvatar, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.buttonAddAvatar = buttonAddAvatar;
    this.buttonPromoteYourself = buttonPromoteYourself;
    this.frameLayout = frameLayout;
    this.imagePrice = imagePrice;
    this.imgAvatar = imgAvatar;
    this.imgPromote = imgPromote;
    this.photoLinePlaceContainer = photoLinePlaceContainer;
    this.priceLayout = priceLayout;
    this.textDescription = textDescription;
    this.textHeader = textHeader;
    this.textNeedAvatar = textNeedAvatar;
    this.textPrice = textPrice;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentAddToPhotolineBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToPhotolineBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (third argument false), so it returns the layout root
    // rather than the parent, and that root is passed to bind. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_add_to_photoline_bottom_sheet, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToPhotolineBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are missing the error names the
      // earliest one here, with button_add_avatar coming before the rest.
      id = R.id.button_add_avatar;
      Button buttonAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAvatar == null) {
        break missingId;
      }

      id = R.id.button_promote_yourself;
      Button buttonPromoteYourself = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromoteYourself == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_price;
      ImageView imagePrice = ViewBindings.findChildViewById(rootView, id);
      if (imagePrice == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_promote;
      ImageView imgPromote = ViewBindings.findChildViewById(rootView, id);
      if (imgPromote == null) {
        break missingId;
      }

      id = R.id.photo_line_place_container;
      FrameLayout photoLinePlaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoLinePlaceContainer == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_need_avatar;
      TextView textNeedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textNeedAvatar == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type would throw
      // ClassCastException here even though all the children were found.
      return new FragmentAddToPhotolineBottomSheetBinding((ConstraintLayout) rootView,
          buttonAddAvatar, buttonPromoteYourself, frameLayout, imagePrice, imgAvatar, imgPromote,
          photoLinePlaceContainer, priceLayout, textDescription, textHeader, textNeedAvatar,
          textPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the message, for example one ending in id/text_price if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
