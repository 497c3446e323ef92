/*
 * Wraps a layout whose root is itself a ChipView and which has no child views to look up. bind
 * only checks for null and casts, so inflate plus bind can fail only on a null or wrongly typed
 * root.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.ChipView;

public final class ViewholderDiamondChipBinding implements ViewBinding {
  @NonNull
  private final ChipView rootView;

  /**
   * The only state is the root view; there are no child fields.
   */
  private ViewholderDiamondChipBinding(@NonNull ChipView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChipView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDiamondChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDiamondChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so the chip is returned as the root; it is attached below only when
    // asked.
    View root = inflater.inflate(R.layout.viewholder_diamond_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDiamondChipBinding bind(@NonNull View rootView) {
    // This explicit check reports a null root by the name rootView instead of failing later inside
    // the cast or in getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ChipView.
    return new ViewholderDiamondChipBinding((ChipView) rootView);
  }
}
