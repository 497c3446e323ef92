/*
 * Binds the keyboard_overlay_wall_sticker layout, a ConstraintLayout holding a Lottie loader
 * animation and a RecyclerView of stickers. The inflate overloads build the tree and pass it to
 * bind. bind finds both children by ID in that order and throws NullPointerException naming the
 * first ID that is missing. A successful bind returns an object whose fields never change.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.R;

public final class KeyboardOverlayWallStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RecyclerView stickers;

  private KeyboardOverlayWallStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loader, @NonNull RecyclerView stickers) {
    this.rootView = rootView;
    this.loader = loader;
    this.stickers = stickers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardOverlayWallStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayWallStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params while
    // letting the caller decide about attachment. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.keyboard_overlay_wall_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayWallStickerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for missing views: id always holds the ID being
    // searched when break runs.
    missingId: {
      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.stickers;
      RecyclerView stickers = ViewBindings.findChildViewById(rootView, id);
      if (stickers == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. A
      // child of the wrong type instead fails with ClassCastException at its own assignment above.
      return new KeyboardOverlayWallStickerBinding((ConstraintLayout) rootView, loader, stickers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
