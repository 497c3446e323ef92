/*
 * View binding for a layout whose root is a ChipView with no bound children. inflate creates
 * chip_view_about_myself, adds it to the parent when requested, then passes it to bind, which
 * wraps the root after a null check.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.profile.R;
import drug.vokrug.uikit.widget.ChipView;

public final class ChipViewAboutMyselfBinding implements ViewBinding {
  @NonNull
  private final ChipView rootView;

  private ChipViewAboutMyselfBinding(@NonNull ChipView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChipView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipViewAboutMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipViewAboutMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the ChipView root; adding it to the parent
    // happens below when requested.
    View root = inflater.inflate(R.layout.chip_view_about_myself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipViewAboutMyselfBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so the only check is that a root was passed; a root of
    // another type fails at the ChipView cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChipViewAboutMyselfBinding((ChipView) rootView);
  }
}
