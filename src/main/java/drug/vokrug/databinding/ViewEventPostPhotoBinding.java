/*
 * Wraps the photo-post layout, whose FrameLayout root is exposed both through getRoot and as
 * areaImageContent, along with four views found by id. Both inflate overloads build
 * R.layout.view_event_post_photo without attaching it and pass it to bind. bind resolves the ids
 * in order and throws, naming the first one missing.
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

public final class ViewEventPostPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout areaImageContent;

  @NonNull
  public final FrameLayout areaRepost;

  @NonNull
  public final ImageView iconRepost;

  @NonNull
  public final SquareImageView imageContent;

  @NonNull
  public final TextView referer;

  private ViewEventPostPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout areaImageContent, @NonNull FrameLayout areaRepost,
      @NonNull ImageView iconRepost, @NonNull SquareImageView imageContent,
      @NonNull TextView referer) {
    this.rootView = rootView;
    this.areaImageContent = areaImageContent;
    this.areaRepost = areaRepost;
    this.iconRepost = iconRepost;
    this.imageContent = imageContent;
    this.referer = referer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPostPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPostPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, because inflating with attach true would return the
    // parent, and bind needs this layout's root.
    View root = inflater.inflate(R.layout.view_event_post_photo, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPostPhotoBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view exception.
      FrameLayout areaImageContent = (FrameLayout) rootView;

      id = R.id.area_repost;
      FrameLayout areaRepost = ViewBindings.findChildViewById(rootView, id);
      if (areaRepost == null) {
        break missingId;
      }

      id = R.id.icon_repost;
      ImageView iconRepost = ViewBindings.findChildViewById(rootView, id);
      if (iconRepost == null) {
        break missingId;
      }

      id = R.id.image_content;
      // The result is cast to SquareImageView without a check, so a view of another class under
      // image_content throws ClassCastException.
      SquareImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.referer;
      TextView referer = ViewBindings.findChildViewById(rootView, id);
      if (referer == null) {
        break missingId;
      }

      return new ViewEventPostPhotoBinding((FrameLayout) rootView, areaImageContent, areaRepost,
          iconRepost, imageContent, referer);
    }
    // Worked example: if image_content is absent, area_repost and icon_repost are found, id is
    // left at R.id.image_content, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
