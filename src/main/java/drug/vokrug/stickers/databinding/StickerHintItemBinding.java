/*
 * View binding for the sticker_hint_item layout, which is a single ImageView with no children.
 * inflate inflates it and hands it to bind, which checks for null and wraps the root.
 */
package drug.vokrug.stickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.stickers.R;

public final class StickerHintItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private StickerHintItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only when asked. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.sticker_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerHintItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with an explicit
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException.
    return new StickerHintItemBinding((ImageView) rootView);
  }
}
