/*
 * Binds the drawer_menu_item layout, a LinearLayout root with a background container, an icon, a
 * title, a right-hand label group and a WavesView. inflate always passes the inflated root to
 * bind. bind resolves the children one at a time in layout-field order and throws on the first one
 * that is missing. The root itself is exposed twice, as getRoot and as menuItem.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.WavesView;

public final class DrawerMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout menuBackground;

  @NonNull
  public final AppCompatImageView menuIcon;

  /**
   * This holds the root LinearLayout, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout menuItem;

  @NonNull
  public final TextView menuRightLabel;

  @NonNull
  public final AppCompatImageView menuRightLabelIconLeft;

  @NonNull
  public final AppCompatImageView menuRightLabelIconRight;

  /**
   * This field is typed HorizontalScrollView. The right label and its two side icons are separate
   * fields, each looked up on its own from the root.
   */
  @NonNull
  public final HorizontalScrollView menuRightLabelViewGroup;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final WavesView radioBg;

  private DrawerMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout menuBackground, @NonNull AppCompatImageView menuIcon,
      @NonNull LinearLayout menuItem, @NonNull TextView menuRightLabel,
      @NonNull AppCompatImageView menuRightLabelIconLeft,
      @NonNull AppCompatImageView menuRightLabelIconRight,
      @NonNull HorizontalScrollView menuRightLabelViewGroup, @NonNull TextView menuTitle,
      @NonNull WavesView radioBg) {
    this.rootView = rootView;
    this.menuBackground = menuBackground;
    this.menuIcon = menuIcon;
    this.menuItem = menuItem;
    this.menuRightLabel = menuRightLabel;
    this.menuRightLabelIconLeft = menuRightLabelIconLeft;
    this.menuRightLabelIconRight = menuRightLabelIconRight;
    this.menuRightLabelViewGroup = menuRightLabelViewGroup;
    this.menuTitle = menuTitle;
    this.radioBg = radioBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false returns the item view itself with the
    // parent's layout params. It is attached below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a break leaves id set to the missing view. For
    // example, if every view up to menu_title is found but menu_title is not, id is menu_title and
    // the message names it.
    missingId: {
      id = R.id.menu_background;
      ConstraintLayout menuBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuBackground == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // menuItem comes from casting the root, not from a lookup, so id is not changed and this
      // step can never break out of the block. A root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout menuItem = (LinearLayout) rootView;

      id = R.id.menu_right_label;
      TextView menuRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuRightLabel == null) {
        break missingId;
      }

      id = R.id.menu_right_label_icon_left;
      AppCompatImageView menuRightLabelIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (menuRightLabelIconLeft == null) {
        break missingId;
      }

      id = R.id.menu_right_label_icon_right;
      AppCompatImageView menuRightLabelIconRight = ViewBindings.findChildViewById(rootView, id);
      if (menuRightLabelIconRight == null) {
        break missingId;
      }

      id = R.id.menu_right_label_view_group;
      // The label group is found by ID on the root like the other children. A layout that changes
      // its type from HorizontalScrollView would fail the cast here.
      HorizontalScrollView menuRightLabelViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuRightLabelViewGroup == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.radio_bg;
      // radioBg is the last lookup, so it is reported only when every earlier view exists.
      WavesView radioBg = ViewBindings.findChildViewById(rootView, id);
      if (radioBg == null) {
        break missingId;
      }

      // rootView and menuItem are passed as the same LinearLayout.
      return new DrawerMenuItemBinding((LinearLayout) rootView, menuBackground, menuIcon, menuItem,
          menuRightLabel, menuRightLabelIconLeft, menuRightLabelIconRight, menuRightLabelViewGroup,
          menuTitle, radioBg);
    }
    // The stored ID is turned into its resource name so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
