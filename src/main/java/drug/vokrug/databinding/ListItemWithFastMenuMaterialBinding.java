/*
 * Binds the list_item_with_fast_menu_material layout: a ListItemView root with a LinearLayout of
 * fast-menu buttons, two image buttons, an icon, a VIP image, and nick, after-nick and main texts.
 * The inflate overloads build the tree and hand it to bind, which finds eight children by id in a
 * fixed order. It builds the immutable binding only when every one of them exists. A missing child
 * ends bind with a NullPointerException that names its resource, so callers can use every public
 * field without null checks.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class ListItemWithFastMenuMaterialBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot, which returns it typed as ListItemView.
   */
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final ImageView btn1;

  @NonNull
  public final ImageView btn2;

  /**
   * Bound separately from btn1 and btn2. bind does not check whether the two buttons sit inside
   * this LinearLayout, only that each id is found under the root.
   */
  @NonNull
  public final LinearLayout fastMenuButtons;

  @NonNull
  public final TextView listItemAfterNickText;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final JellyBeanSpanFixTextView listItemMainText;

  @NonNull
  public final TextView listItemNickText;

  @NonNull
  public final AppCompatImageView listItemVip;

  private ListItemWithFastMenuMaterialBinding(@NonNull ListItemView rootView,
      @NonNull ImageView btn1, @NonNull ImageView btn2, @NonNull LinearLayout fastMenuButtons,
      @NonNull TextView listItemAfterNickText, @NonNull ImageView listItemIcon,
      @NonNull JellyBeanSpanFixTextView listItemMainText, @NonNull TextView listItemNickText,
      @NonNull AppCompatImageView listItemVip) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.fastMenuButtons = fastMenuButtons;
    this.listItemAfterNickText = listItemAfterNickText;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
    this.listItemVip = listItemVip;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWithFastMenuMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWithFastMenuMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it build layout params, while false leaves attaching to the explicit
    // addView, so the root is added at most once.
    View root = inflater.inflate(R.layout.list_item_with_fast_menu_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWithFastMenuMaterialBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups follow field order, btn_1 first and list_item_vip last. The first null breaks out,
    // so if btn_2 and list_item_icon are both missing, the message names btn_2.
    missingId: {
      id = R.id.btn_1;
      ImageView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      ImageView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.fast_menu_buttons;
      LinearLayout fastMenuButtons = ViewBindings.findChildViewById(rootView, id);
      if (fastMenuButtons == null) {
        break missingId;
      }

      id = R.id.list_item_after_nick_text;
      TextView listItemAfterNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemAfterNickText == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_main_text;
      JellyBeanSpanFixTextView listItemMainText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMainText == null) {
        break missingId;
      }

      id = R.id.list_item_nick_text;
      TextView listItemNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemNickText == null) {
        break missingId;
      }

      id = R.id.list_item_vip;
      AppCompatImageView listItemVip = ViewBindings.findChildViewById(rootView, id);
      if (listItemVip == null) {
        break missingId;
      }

      // Reached only once all eight lookups are non-null; the root cast throws ClassCastException
      // if the tree is not rooted at a ListItemView.
      return new ListItemWithFastMenuMaterialBinding((ListItemView) rootView, btn1, btn2,
          fastMenuButtons, listItemAfterNickText, listItemIcon, listItemMainText, listItemNickText,
          listItemVip);
    }
    // The numeric id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
