/*
 * Binds list_item_material_search: a FrameLayout root with a gradient LinearLayout, a
 * SquareImageView and a nick TextView. Both inflate overloads end in bind, which checks gradient,
 * img and nick in that order and stops at the first absent one. That view's resource name goes
 * into a NullPointerException. On success, the three views and the root are kept in final fields.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class ListItemMaterialSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final SquareImageView img;

  @NonNull
  public final TextView nick;

  private ListItemMaterialSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout gradient, @NonNull SquareImageView img, @NonNull TextView nick) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.img = img;
    this.nick = nick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMaterialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root. Attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_material_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMaterialSearchBinding bind(@NonNull View rootView) {
    int id;
    // If img is missing, id is R.id.img at the break and the gradient already found is discarded.
    missingId: {
      id = R.id.gradient;
      LinearLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.img;
      SquareImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ListItemMaterialSearchBinding((FrameLayout) rootView, gradient, img, nick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
