/*
 * Binds the root FrameLayout of the fragment_profile_photo layout and three of its children to
 * typed fields. inflate creates the tree and passes its root to bind. bind finds each child by id,
 * throws a NullPointerException naming the first one absent, and casts the root to FrameLayout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.DgvgButton;

public final class FragmentProfilePhotoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot returns it without a cast by callers; bind requires the root
   * to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DgvgButton actionButton;

  @NonNull
  public final LinearLayout blockView;

  @NonNull
  public final ImageView cropImage;

  private FragmentProfilePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull DgvgButton actionButton, @NonNull LinearLayout blockView,
      @NonNull ImageView cropImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.blockView = blockView;
    this.cropImage = cropImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind; parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order sets which id is reported: if both blockView and cropImage are missing, the message
    // names blockView.
    missingId: {
      id = R.id.actionButton;
      DgvgButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.blockView;
      LinearLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.cropImage;
      ImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a FrameLayout, even after all
      // three children were found.
      return new FragmentProfilePhotoBinding((FrameLayout) rootView, actionButton, blockView,
          cropImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
