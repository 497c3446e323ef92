/*
 * Holds the views of the profile_data_horizontal layout. Its FrameLayout root is also exposed as
 * profileDataContainer, alongside a value text, a caption, an icon and a SquareImageView. inflate
 * creates the layout and defers to bind. bind resolves the four children by ID and only then
 * constructs the binding. A missing child ends bind with a NullPointerException naming its ID.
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

public final class ProfileDataHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView profileData;

  @NonNull
  public final TextView profileDataCaption;

  /**
   * Points at the same FrameLayout as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final FrameLayout profileDataContainer;

  @NonNull
  public final ImageView profileDataIcon;

  @NonNull
  public final SquareImageView profileEditImage;

  private ProfileDataHorizontalBinding(@NonNull FrameLayout rootView,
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
  public static ProfileDataHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDataHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_data_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDataHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out after a null result leaves the ID of the
    // missing view for the message. For example, the message names R.id.profile_data_icon when
    // only the icon is absent.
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

      // Taken from the root itself rather than by ID. The cast throws if the root is not a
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

      return new ProfileDataHorizontalBinding((FrameLayout) rootView, profileData, profileDataCaption,
          profileDataContainer, profileDataIcon, profileEditImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
