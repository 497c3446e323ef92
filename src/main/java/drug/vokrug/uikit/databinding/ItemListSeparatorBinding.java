/*
 * Inflates item_list_separator and wraps its ConstraintLayout root, which has no bound children.
 * The inflate overloads create the view tree and end in bind, which only checks for null and
 * casts.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ItemListSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemListSeparatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the result is the separator itself. With attachToParent
    // true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_list_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new ItemListSeparatorBinding((ConstraintLayout) rootView);
  }
}
