/*
 * Wraps banner_placeholder_layout, a single FrameLayout that is both the root and the
 * bannerPlaceholder field, so bind performs only a null check and a cast.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class BannerPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of rootView: code that fills the placeholder and code that attaches the root both work
   * on one FrameLayout.
   */
  @NonNull
  public final FrameLayout bannerPlaceholder;

  private BannerPlaceholderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerPlaceholder) {
    this.rootView = rootView;
    this.bannerPlaceholder = bannerPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; the view is added only on the true branch, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.banner_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // Throws with the parameter name so a null argument is reported before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout bannerPlaceholder = (FrameLayout) rootView;
    return new BannerPlaceholderLayoutBinding((FrameLayout) rootView, bannerPlaceholder);
  }
}
