/*
 * Binds a layout made of a single SquareImageView, which serves both as the root and as the img
 * field. The inflate overloads inflate item_select_message_sticker and hand the root to bind. bind
 * does no lookups and only casts.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class ItemSelectMessageStickerBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  @NonNull
  public final SquareImageView img;

  /**
   * rootView and img end up as the same object whenever the binding comes from bind.
   */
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
    View root = inflater.inflate(R.layout.item_select_message_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMessageStickerBinding bind(@NonNull View rootView) {
    // There are no findViewById calls to fail, and a cast of null succeeds in Java, so without
    // this check a null view would produce a binding full of nulls. The check fails fast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // img needs no lookup because the layout's root is the image itself. A root of any other type
    // throws ClassCastException here.
    SquareImageView img = (SquareImageView) rootView;

    return new ItemSelectMessageStickerBinding((SquareImageView) rootView, img);
  }
}
