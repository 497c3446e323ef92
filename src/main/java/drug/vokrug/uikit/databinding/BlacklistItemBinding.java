/*
 * Wraps the blacklist row layout in a holder whose root is a ListItemView, with references to two
 * image views, an AppCompatImageView, three text views (one of them a JellyBeanSpanFixTextView)
 * and the LinearLayout fast_menu_buttons. inflate creates the row, optionally adds it to a parent,
 * and passes it to bind. bind checks seven child ids in a fixed order and throws on the first one
 * that is absent. The resulting holder keeps the root for getRoot and exposes each child as a
 * final field, so callers can fill and wire a row without repeating id lookups.
 */
package drug.vokrug.uikit.databinding;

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

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class BlacklistItemBinding implements ViewBinding {
  /**
   * Typed as ListItemView, so bind requires the inflated or supplied root to be exactly that class
   * or a subclass.
   */
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final LinearLayout fastMenuButtons;

  @NonNull
  public final TextView listItemAfterNickText;

  @NonNull
  public final ImageView listItemIcon;

  /**
   * Has the JellyBeanSpanFixTextView type rather than plain TextView. The layout must declare that
   * class for list_item_main_text, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JellyBeanSpanFixTextView listItemMainText;

  @NonNull
  public final TextView listItemNickText;

  @NonNull
  public final AppCompatImageView listItemVip;

  @NonNull
  public final ImageView unignore;

  private BlacklistItemBinding(@NonNull ListItemView rootView, @NonNull LinearLayout fastMenuButtons,
      @NonNull TextView listItemAfterNickText, @NonNull ImageView listItemIcon,
      @NonNull JellyBeanSpanFixTextView listItemMainText, @NonNull TextView listItemNickText,
      @NonNull AppCompatImageView listItemVip, @NonNull ImageView unignore) {
    this.rootView = rootView;
    this.fastMenuButtons = fastMenuButtons;
    this.listItemAfterNickText = listItemAfterNickText;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
    this.listItemVip = listItemVip;
    this.unignore = unignore;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the row itself rather than the parent; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.blacklist_item, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlacklistItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id first, so the exception names the first missing view. If
    // list_item_nick_text is absent, the four earlier lookups succeed, id holds
    // list_item_nick_text at the break, and list_item_vip and unignore are never checked.
    missingId: {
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

      id = R.id.unignore;
      ImageView unignore = ViewBindings.findChildViewById(rootView, id);
      if (unignore == null) {
        break missingId;
      }

      // All seven children were found. Casting the root can still throw ClassCastException when it
      // is not a ListItemView.
      return new BlacklistItemBinding((ListItemView) rootView, fastMenuButtons,
          listItemAfterNickText, listItemIcon, listItemMainText, listItemNickText, listItemVip,
          unignore);
    }
    // Only a break reaches here; a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
