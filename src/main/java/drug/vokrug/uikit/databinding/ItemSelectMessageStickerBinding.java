/*
 * Inflates item_select_message_sticker, whose root is a SquareImageView, and binds that view as
 * both the root and the img field. inflate builds the view and passes it to bind, which does no
 * child search because the image is the whole layout.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class ItemSelectMessageStickerBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  @NonNull
  public final SquareImageView img;

  private ItemSelectMessageStickerBinding(@NonNull SquareImageView rootView,
      @NonNull SquareImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMessageStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMessageStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the image rather than the parent.
    View root = inflater.inflate(R.layout.item_select_message_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMessageStickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // img and rootView are the same object. The cast throws ClassCastException if the root is not
    // a SquareImageView.
    SquareImageView img = (SquareImageView) rootView;

    return new ItemSelectMessageStickerBinding((SquareImageView) rootView, img);
  }
}
