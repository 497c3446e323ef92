/*
 * Binds the list_item_wall_sticker layout: a ListItemView root with a sticker image, a badge, an
 * icon, a VIP image, and nick and after-nick texts. Either inflate overload builds the tree and
 * calls bind, which resolves the six children by id in declaration order and stops at the first
 * one that is absent. The resulting object is immutable and its six public fields are non-null. A
 * failed lookup throws a NullPointerException carrying the missing id's resource name rather than
 * returning a partial binding.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.ListItemView;

public final class ListItemWallStickerBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ListItemView.
   */
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final TextView listItemAfterNickText;

  @NonNull
  public final ImageView listItemBadge;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final TextView listItemNickText;

  @NonNull
  public final AppCompatImageView listItemVip;

  private ListItemWallStickerBinding(@NonNull ListItemView rootView,
      @NonNull ImageView imgSticker, @NonNull TextView listItemAfterNickText,
      @NonNull ImageView listItemBadge, @NonNull ImageView listItemIcon,
      @NonNull TextView listItemNickText, @NonNull AppCompatImageView listItemVip) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
    this.listItemAfterNickText = listItemAfterNickText;
    this.listItemBadge = listItemBadge;
    this.listItemIcon = listItemIcon;
    this.listItemNickText = listItemNickText;
    this.listItemVip = listItemVip;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWallStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWallStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment happens in the branch below, so the view is
    // added at most once.
    View root = inflater.inflate(R.layout.list_item_wall_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWallStickerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The six lookups run in a fixed sequence. If img_sticker and list_item_vip are both missing,
    // only img_sticker is reported, because the block breaks on the first null.
    missingId: {
      id = R.id.img_sticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.list_item_after_nick_text;
      TextView listItemAfterNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemAfterNickText == null) {
        break missingId;
      }

      id = R.id.list_item_badge;
      ImageView listItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemBadge == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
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

      // The cast throws ClassCastException when the root is not a ListItemView.
      return new ListItemWallStickerBinding((ListItemView) rootView, imgSticker,
          listItemAfterNickText, listItemBadge, listItemIcon, listItemNickText, listItemVip);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
