/*
 * Wraps the banner carousel item layout in a holder with typed references to its background
 * ConstraintLayout, action button, icon and two text views. Both inflate methods and direct
 * callers of bind end up in bind. bind looks up every child in a fixed order and either builds the
 * holder or throws on the first view it cannot find. Once built, all fields are final and point at
 * views under the root that getRoot returns.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.uikit.R;

public final class BannerCarouselItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root before construction, so this is always the
   * ConstraintLayout that was bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerBg;

  @NonNull
  public final MaterialButton bannerBtnAction;

  @NonNull
  public final AppCompatImageView bannerIcon;

  @NonNull
  public final TextView bannerInfoText;

  @NonNull
  public final TextView bannerTitleText;

  private BannerCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerBg, @NonNull MaterialButton bannerBtnAction,
      @NonNull AppCompatImageView bannerIcon, @NonNull TextView bannerInfoText,
      @NonNull TextView bannerTitleText) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.bannerBtnAction = bannerBtnAction;
    this.bannerIcon = bannerIcon;
    this.bannerInfoText = bannerInfoText;
    this.bannerTitleText = bannerTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent to derive layout params from, and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the new root, and bind needs the inflated root itself. The parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.banner_carousel_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCarouselItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it naming exactly the absent view. For
    // example, if banner_bg and banner_btn_action are found but banner_icon is not, the exception
    // names banner_icon and the two text ids are never checked.
    missingId: {
      id = R.id.banner_bg;
      ConstraintLayout bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.banner_btn_action;
      MaterialButton bannerBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (bannerBtnAction == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      AppCompatImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_info_text;
      TextView bannerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfoText == null) {
        break missingId;
      }

      id = R.id.banner_title_text;
      TextView bannerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new BannerCarouselItemBinding((ConstraintLayout) rootView, bannerBg, bannerBtnAction,
          bannerIcon, bannerInfoText, bannerTitleText);
    }
    // Reached only through a break. The name comes from the root view's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
