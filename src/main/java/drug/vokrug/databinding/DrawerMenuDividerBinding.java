/*
 * Binds the drawer_menu_divider layout, a LinearLayout root that holds two LinearLayout children.
 * inflate inflates without attaching, attaches only on request, and always passes the root to
 * bind. bind looks up menu_divider and then menu_padding, and throws on the first one that is
 * missing.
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

public final class DrawerMenuDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuDivider;

  @NonNull
  public final LinearLayout menuPadding;

  private DrawerMenuDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuDivider, @NonNull LinearLayout menuPadding) {
    this.rootView = rootView;
    this.menuDivider = menuDivider;
    this.menuPadding = menuPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuDividerBinding bind(@NonNull View rootView) {
    int id;
    // Writing each ID into id before its lookup means a break leaves id holding the missing view's
    // ID. For example, if menu_divider is found but menu_padding is not, the message names
    // menu_padding.
    missingId: {
      id = R.id.menu_divider;
      LinearLayout menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menu_padding;
      LinearLayout menuPadding = ViewBindings.findChildViewById(rootView, id);
      if (menuPadding == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both children are resolved; another root type
      // throws ClassCastException.
      return new DrawerMenuDividerBinding((LinearLayout) rootView, menuDivider, menuPadding);
    }
    // The numeric ID is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
