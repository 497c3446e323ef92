/*
 * Holds the views of the profile_data_vertical layout: a FrameLayout root, also exposed as
 * profileDataContainer, with a JellyBeanSpanFixTextView for the data, a caption, an icon and a
 * SquareImageView. inflate creates the layout and hands it to bind. bind looks up the four
 * children in order and builds the binding only when every one is found. The first missing child
 * stops it with a NullPointerException naming that ID.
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
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class ProfileDataVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JellyBeanSpanFixTextView profileData;

  @NonNull
  public final TextView profileDataCaption;

  /**
   * Refers to the same FrameLayout as rootView rather than to a child view.
   */
  @NonNull
  public final FrameLayout profileDataContainer;

  @NonNull
  public final ImageView profileDataIcon;

  @NonNull
  public final SquareImageView profileEditImage;

  private ProfileDataVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull JellyBeanSpanFixTextView profileData, @NonNull TextView profileDataCaption,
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
  public static ProfileDataVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDataVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the inflater attaching the view. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_data_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDataVerticalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break sends that ID to the error message. If
    // profile_edit_image is the only absent child, it is the one named.
    missingId: {
      id = R.id.profile_data;
      // The result is assigned to a JellyBeanSpanFixTextView, so a view with this ID of another
      // type fails with a ClassCastException rather than reaching the null check.
      JellyBeanSpanFixTextView profileData = ViewBindings.findChildViewById(rootView, id);
      if (profileData == null) {
        break missingId;
      }

      id = R.id.profile_data_caption;
      TextView profileDataCaption = ViewBindings.findChildViewById(rootView, id);
      if (profileDataCaption == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup. The cast throws if the layout's root is not a
      // FrameLayout.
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

      return new ProfileDataVerticalBinding((FrameLayout) rootView, profileData,
          profileDataCaption, profileDataContainer, profileDataIcon, profileEditImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
