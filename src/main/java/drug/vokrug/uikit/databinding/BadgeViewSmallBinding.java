/*
 * Binds the badge_view_small layout, where the FrameLayout root doubles as the badge field and
 * badgeImage is the only child looked up. With a single lookup, bind tests the result directly and
 * throws if it is absent, without a labeled block.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class BadgeViewSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout badge;

  @NonNull
  public final ImageView badgeImage;

  private BadgeViewSmallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout badge,
      @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeViewSmallBinding bind(@NonNull View rootView) {
    FrameLayout badge = (FrameLayout) rootView;
    int id = R.id.badge_image;
    ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
    // A missing badge_image child throws NullPointerException carrying that ID's resource name.
    if (badgeImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BadgeViewSmallBinding((FrameLayout) rootView, badge, badgeImage);
  }

  @NonNull
  public static BadgeViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent.
    // Attaching happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.badge_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
