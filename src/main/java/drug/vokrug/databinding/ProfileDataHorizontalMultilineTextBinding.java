/*
 * Binds the profile_data_horizontal_multiline_text layout: a FrameLayout root, also exposed as
 * profileDataContainer, holding a data text, a caption, an icon and a SquareImageView. Callers
 * either call inflate, which creates the layout and then calls bind, or call bind on an existing
 * view. bind returns only after all four children are found by ID. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class ProfileDataHorizontalMultilineTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView profileData;

  @NonNull
  public final TextView profileDataCaption;

  /**
   * Same view as rootView, taken directly from the root rather than found by ID.
   */
  @NonNull
  public final FrameLayout profileDataContainer;

  @NonNull
  public final ImageView profileDataIcon;

  @NonNull
  public final SquareImageView profileEditImage;

  private ProfileDataHorizontalMultilineTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView profileData, @NonNull TextView profileDataCaption,
      @NonNull FrameLayout profileDataContainer, @NonNull ImageView profileDataIcon,
      @NonNull SquareImageView profileEditImage) {
    this.rootView = rootView;
    this.profileData = profileData;
    this.profileDataCaption = profileDataCaption;
    this.profileDataContainer = profileDataContainer;
    this.profileDataIcon = profileDataIcon;
    this.profileEditImage = profileEditImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDataHorizontalMultilineTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to turn the root's layout
    // attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDataHorizontalMultilineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The addView below does it instead and fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.profile_data_horizontal_multiline_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDataHorizontalMultilineTextBinding bind(@NonNull View rootView) {
    int id;
    // The break statements skip the return and leave id at the last ID tried. With profile_data
    // and profile_data_caption found but profile_data_icon absent, the message names
    // profile_data_icon.
    missingId: {
      id = R.id.profile_data;
      TextView profileData = ViewBindings.findChildViewById(rootView, id);
      if (profileData == null) {
        break missingId;
      }

      id = R.id.profile_data_caption;
      TextView profileDataCaption = ViewBindings.findChildViewById(rootView, id);
      if (profileDataCaption == null) {
        break missingId;
      }

      // Casting the root is the only check that it is a FrameLayout; any other root type throws a
      // ClassCastException here.
      FrameLayout profileDataContainer = (FrameLayout) rootView;

      id = R.id.profile_data_icon;
      ImageView profileDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileDataIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_image;
      SquareImageView profileEditImage = ViewBindings.findChildViewById(rootView, id);
      if (profileEditImage == null) {
        break missingId;
      }

      return new ProfileDataHorizontalMultilineTextBinding((FrameLayout) rootView, profileData,
          profileDataCaption, profileDataContainer, profileDataIcon, profileEditImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
