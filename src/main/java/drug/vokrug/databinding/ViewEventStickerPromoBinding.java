/*
 * Binds the sticker promo layout: inflate builds the tree from R.layout.view_event_sticker_promo
 * and hands its root to bind. bind finds one text view and six sticker slots, and wraps each slot
 * in ViewEventStickerPromoSingleItemBinding. The object it returns holds direct references, so
 * callers need no further view lookups. Binding is all or nothing: either every view is found and
 * a complete object comes back, or a NullPointerException names the first absent id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.R.id;

/**
 * The constructor is private, so instances come only from bind, and every field is final and set
 * once.
 */
public final class ViewEventStickerPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  /**
   * Each stickerN field wraps one slot view, and that slot binding's getRoot returns the slot as
   * an ImageView.
   */
  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker1;

  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker2;

  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker3;

  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker4;

  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker5;

  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker6;

  private ViewEventStickerPromoBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker1,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker2,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker3,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker4,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker5,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker6) {
    this.rootView = rootView;
    this.info = info;
    this.sticker1 = sticker1;
    this.sticker2 = sticker2;
    this.sticker3 = sticker3;
    this.sticker4 = sticker4;
    this.sticker5 = sticker5;
    this.sticker6 = sticker6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventStickerPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventStickerPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than parent, while parent
    // still supplies the layout parameters. Attaching is done afterwards by addView, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_event_sticker_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventStickerPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id.
    // Lookups run in the order written, so if both sticker_3 and sticker_5 are absent, the message
    // names sticker_3.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.sticker_1;
      View sticker1 = ViewBindings.findChildViewById(rootView, id);
      if (sticker1 == null) {
        break missingId;
      }
      // The slot binding casts the found view to ImageView, so a sticker_1 view of another class
      // fails with ClassCastException rather than the missing-view error.
      ViewEventStickerPromoSingleItemBinding binding_sticker1 = ViewEventStickerPromoSingleItemBinding.bind(sticker1);

      id = R.id.sticker_2;
      View sticker2 = ViewBindings.findChildViewById(rootView, id);
      if (sticker2 == null) {
        break missingId;
      }
      ViewEventStickerPromoSingleItemBinding binding_sticker2 = ViewEventStickerPromoSingleItemBinding.bind(sticker2);

      id = R.id.sticker_3;
      View sticker3 = ViewBindings.findChildViewById(rootView, id);
      if (sticker3 == null) {
        break missingId;
      }
      ViewEventStickerPromoSingleItemBinding binding_sticker3 = ViewEventStickerPromoSingleItemBinding.bind(sticker3);

      id = R.id.sticker_4;
      View sticker4 = ViewBindings.findChildViewById(rootView, id);
      if (sticker4 == null) {
        break missingId;
      }
      ViewEventStickerPromoSingleItemBinding binding_sticker4 = ViewEventStickerPromoSingleItemBinding.bind(sticker4);

      id = R.id.sticker_5;
      View sticker5 = ViewBindings.findChildViewById(rootView, id);
      if (sticker5 == null) {
        break missingId;
      }
      ViewEventStickerPromoSingleItemBinding binding_sticker5 = ViewEventStickerPromoSingleItemBinding.bind(sticker5);

      id = R.id.sticker_6;
      View sticker6 = ViewBindings.findChildViewById(rootView, id);
      if (sticker6 == null) {
        break missingId;
      }
      ViewEventStickerPromoSingleItemBinding binding_sticker6 = ViewEventStickerPromoSingleItemBinding.bind(sticker6);

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ViewEventStickerPromoBinding((LinearLayout) rootView, info, binding_sticker1,
          binding_sticker2, binding_sticker3, binding_sticker4, binding_sticker5, binding_sticker6);
    }
    // Reached only through a break, so id is the first lookup that came back null; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
