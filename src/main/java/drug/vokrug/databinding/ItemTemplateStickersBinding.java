/*
 * Binds the item_template_stickers layout, a LinearLayout root with a counter TextView and an
 * inner LinearLayout. Both inflate overloads build the tree and pass it to bind. bind looks up
 * each required child once and stores it in a final field, and it also accepts a tree inflated
 * elsewhere.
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

public final class ItemTemplateStickersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout firstThreeStickers;

  private ItemTemplateStickersBinding(@NonNull LinearLayout rootView, @NonNull TextView counter,
      @NonNull LinearLayout firstThreeStickers) {
    this.rootView = rootView;
    this.counter = counter;
    this.firstThreeStickers = firstThreeStickers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the new root itself is returned. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_template_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateStickersBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break out of this block leaves it naming the first missing
    // child. counter is checked first.
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.first_three_stickers;
      LinearLayout firstThreeStickers = ViewBindings.findChildViewById(rootView, id);
      if (firstThreeStickers == null) {
        break missingId;
      }

      return new ItemTemplateStickersBinding((LinearLayout) rootView, counter, firstThreeStickers);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
