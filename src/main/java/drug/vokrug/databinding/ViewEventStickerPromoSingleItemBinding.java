/*
 * Wraps the single sticker slot layout, whose root is also the only bound view: inflate builds it
 * from R.layout.view_event_sticker_promo_single_item and bind casts that root to ImageView.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ViewEventStickerPromoSingleItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewEventStickerPromoSingleItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventStickerPromoSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventStickerPromoSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_sticker_promo_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventStickerPromoSingleItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root. A root
    // that is not an ImageView throws ClassCastException on the next line instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewEventStickerPromoSingleItemBinding((ImageView) rootView);
  }
}
