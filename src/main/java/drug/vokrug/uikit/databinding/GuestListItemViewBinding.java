/*
 * Binds the guest_list_item_view layout, whose root is the project's ListItemView rather than a
 * ConstraintLayout. It exposes a popup-menu button image, an icon, a JellyBeanSpanFixTextView main
 * text, a UserInfoView for the nick and a visit-time text. bind resolves these five children in
 * order and builds the binding only when all of them are present. Otherwise it throws, naming the
 * first id it could not find.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class GuestListItemViewBinding implements ViewBinding {
  /**
   * The root is held as ListItemView so that getRoot returns that type. bind casts the given view
   * to it, so binding any other root class fails with ClassCastException.
   */
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final AppCompatImageView btnPopupMenu;

  @NonNull
  public final AppCompatImageView listItemIcon;

  @NonNull
  public final JellyBeanSpanFixTextView listItemMainText;

  @NonNull
  public final UserInfoView listItemNickText;

  @NonNull
  public final AppCompatTextView visitTime;

  private GuestListItemViewBinding(@NonNull ListItemView rootView,
      @NonNull AppCompatImageView btnPopupMenu, @NonNull AppCompatImageView listItemIcon,
      @NonNull JellyBeanSpanFixTextView listItemMainText,
      @NonNull UserInfoView listItemNickText, @NonNull AppCompatTextView visitTime) {
    this.rootView = rootView;
    this.btnPopupMenu = btnPopupMenu;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
    this.visitTime = visitTime;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the row is attached by hand when asked. This
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guest_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so after a break it identifies the missing child.
    // For example, it holds list_item_nick_text when the UserInfoView is absent.
    missingId: {
      id = R.id.btn_popup_menu;
      AppCompatImageView btnPopupMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupMenu == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      AppCompatImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_main_text;
      JellyBeanSpanFixTextView listItemMainText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMainText == null) {
        break missingId;
      }

      id = R.id.list_item_nick_text;
      UserInfoView listItemNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemNickText == null) {
        break missingId;
      }

      id = R.id.visit_time;
      AppCompatTextView visitTime = ViewBindings.findChildViewById(rootView, id);
      if (visitTime == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type would be.
      return new GuestListItemViewBinding((ListItemView) rootView, btnPopupMenu, listItemIcon,
          listItemMainText, listItemNickText, visitTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
