/*
 * Holds typed references into the badge_view layout. The FrameLayout root also serves as the badge
 * field, next to a background image, a foreground image and a LocalizedTextView ttl. bind takes
 * the root directly and looks up the other three children by ID, throwing on the first one
 * missing. The inflate overloads build the tree and then call bind.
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
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class BadgeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout badge;

  @NonNull
  public final ImageView badgeBg;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LocalizedTextView ttl;

  private BadgeViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout badge,
      @NonNull ImageView badgeBg, @NonNull ImageView badgeImage, @NonNull LocalizedTextView ttl) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeBg = badgeBg;
    this.badgeImage = badgeImage;
    this.ttl = ttl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // badge is the root itself, so it needs no lookup and cannot be missing; badge and rootView
      // end up as the same FrameLayout.
      FrameLayout badge = (FrameLayout) rootView;
      id = R.id.badge_bg;
      ImageView badgeBg = ViewBindings.findChildViewById(rootView, id);
      if (badgeBg == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.ttl;
      LocalizedTextView ttl = ViewBindings.findChildViewById(rootView, id);
      if (ttl == null) {
        break missingId;
      }

      return new BadgeViewBinding((FrameLayout) rootView, badge, badgeBg, badgeImage, ttl);
    }
    // This line runs only after a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
