/*
 * Binds the category_layout layout: a LinearLayout root, also exposed as the category field,
 * holding a category name label and an items count label. Either inflate overload reaches bind,
 * which requires both labels and throws naming the first one absent.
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

public final class CategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout category;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView itemsCount;

  private CategoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout category,
      @NonNull TextView categoryName, @NonNull TextView itemsCount) {
    this.rootView = rootView;
    this.category = category;
    this.categoryName = categoryName;
    this.itemsCount = itemsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives this root and not the parent. The optional
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // category is the root itself, taken before any lookup, so it can never be the missing view.
      // category and getRoot always return one object, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout category = (LinearLayout) rootView;

      // categoryName is checked before itemsCount, so with both labels absent the error names
      // category_name.
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.items_count;
      TextView itemsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemsCount == null) {
        break missingId;
      }

      return new CategoryLayoutBinding((LinearLayout) rootView, category, categoryName, itemsCount);
    }
    // When this line runs, id is only ever category_name or items_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
