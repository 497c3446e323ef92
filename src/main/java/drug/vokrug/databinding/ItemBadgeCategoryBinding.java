/*
 * Binds the item_badge_category layout, a LinearLayout root with one required child LinearLayout,
 * badgesPreview. inflate creates the tree and may attach it to a parent before it calls bind,
 * which resolves the child by id or throws.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ItemBadgeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout badgesPreview;

  private ItemBadgeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badgesPreview) {
    this.rootView = rootView;
    this.badgesPreview = badgesPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_badge_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There is a single lookup, so any break leaves id as badges_preview, and the error message
    // always names that view.
    missingId: {
      id = R.id.badges_preview;
      LinearLayout badgesPreview = ViewBindings.findChildViewById(rootView, id);
      if (badgesPreview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout with no type test, so a tree with another root type fails
      // here with ClassCastException rather than the missing-view message.
      return new ItemBadgeCategoryBinding((LinearLayout) rootView, badgesPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
