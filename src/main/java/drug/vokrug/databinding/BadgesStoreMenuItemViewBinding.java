/*
 * Wraps badges_store_menu_item_view, whose only view is a LocalizedTextView root. bind checks for
 * null and casts, and that one view is exposed both as the root and as itemText.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class BadgesStoreMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  /**
   * Same object as rootView; with no child lookup, this field can never differ from the root.
   */
  @NonNull
  public final LocalizedTextView itemText;

  private BadgesStoreMenuItemViewBinding(@NonNull LocalizedTextView rootView,
      @NonNull LocalizedTextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgesStoreMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgesStoreMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachToParent true requires a non-null parent for
    // the manual add.
    View root = inflater.inflate(R.layout.badges_store_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgesStoreMenuItemViewBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, hence this check. A non-null view of the wrong
    // type fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LocalizedTextView itemText = (LocalizedTextView) rootView;
    return new BadgesStoreMenuItemViewBinding((LocalizedTextView) rootView, itemText);
  }
}
