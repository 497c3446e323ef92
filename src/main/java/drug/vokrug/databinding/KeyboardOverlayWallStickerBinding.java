/*
 * Binds the keyboard_overlay_wall_sticker layout: a ConstraintLayout root with one RecyclerView
 * for stickers. The inflate overloads inflate the layout without attaching it, optionally add it
 * to parent, and then call bind. bind requires the stickers child and throws NullPointerException
 * with its resource name if it is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class KeyboardOverlayWallStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed. The caller supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView stickers;

  private KeyboardOverlayWallStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stickers) {
    this.rootView = rootView;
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
    // Always inflated unattached, so bind gets the layout's ConstraintLayout root. parent, if
    // given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.keyboard_overlay_wall_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayWallStickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single required child, id can only ever be R.id.stickers when the block exits early.
    missingId: {
      id = R.id.stickers;
      RecyclerView stickers = rootView.findViewById(R.id.stickers);
      if (stickers == null) {
        break missingId;
      }

      // Succeeds only for a ConstraintLayout root. Any other root type throws ClassCastException.
      return new KeyboardOverlayWallStickerBinding((ConstraintLayout) rootView, stickers);
    }
    // Converts R.id.stickers to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
