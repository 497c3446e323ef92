/*
 * Binds the fast_menu_legacy layout, whose root is a DoNotCopyStateOfParentFrameLayout holding one
 * LocalizedTextView. The root is exposed both as getRoot and as btnFastActionParent. inflate
 * passes the inflated root to bind, which casts the root and then looks up menu_item_title,
 * throwing if it is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.DoNotCopyStateOfParentFrameLayout;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FastMenuLegacyBinding implements ViewBinding {
  @NonNull
  private final DoNotCopyStateOfParentFrameLayout rootView;

  @NonNull
  public final DoNotCopyStateOfParentFrameLayout btnFastActionParent;

  @NonNull
  public final LocalizedTextView menuItemTitle;

  private FastMenuLegacyBinding(@NonNull DoNotCopyStateOfParentFrameLayout rootView,
      @NonNull DoNotCopyStateOfParentFrameLayout btnFastActionParent,
      @NonNull LocalizedTextView menuItemTitle) {
    this.rootView = rootView;
    this.btnFastActionParent = btnFastActionParent;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public DoNotCopyStateOfParentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastMenuLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastMenuLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is attached only by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fast_menu_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastMenuLegacyBinding bind(@NonNull View rootView) {
    int id;
    // The root cast comes before any lookup and does not touch id; a wrong root type throws
    // ClassCastException rather than the missing-view exception.
    missingId: {
      DoNotCopyStateOfParentFrameLayout btnFastActionParent = (DoNotCopyStateOfParentFrameLayout) rootView;

      // This is the only lookup, so a break always leaves id as menu_item_title. That also keeps
      // id definitely assigned when the throw below reads it.
      id = R.id.menu_item_title;
      LocalizedTextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      // rootView and btnFastActionParent are the same view.
      return new FastMenuLegacyBinding((DoNotCopyStateOfParentFrameLayout) rootView,
          btnFastActionParent, menuItemTitle);
    }
    // Turns the ID into its resource name so the message names menu_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
