/*
 * Binds the contact_analyze_result_layout row, whose root is a ListItemView. The row holds a
 * checkbox, an icon, a main text, a nick text, a selection container and a friend-state label.
 * Both inflate overloads pass the inflated tree to bind. bind resolves the six children in
 * declaration order and builds the binding only when all are present; otherwise it throws, naming
 * the first absent id. The instance holds only final references to the views and keeps no other
 * state.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class ContactAnalyzeResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final CheckBox checkState;

  @NonNull
  public final AppCompatImageView listItemIcon;

  @NonNull
  public final JellyBeanSpanFixTextView listItemMainText;

  @NonNull
  public final AppCompatTextView listItemNickText;

  @NonNull
  public final FrameLayout selectionState;

  @NonNull
  public final LocalizedTextView stateFriend;

  /**
   * Private, so bind is the only path that creates an instance, and every view reaching here has
   * already been found non-null.
   */
  private ContactAnalyzeResultLayoutBinding(@NonNull ListItemView rootView,
      @NonNull CheckBox checkState, @NonNull AppCompatImageView listItemIcon,
      @NonNull JellyBeanSpanFixTextView listItemMainText,
      @NonNull AppCompatTextView listItemNickText, @NonNull FrameLayout selectionState,
      @NonNull LocalizedTextView stateFriend) {
    this.rootView = rootView;
    this.checkState = checkState;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
    this.selectionState = selectionState;
    this.stateFriend = stateFriend;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAnalyzeResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactAnalyzeResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, since attach is false at this point.
    // Passing attachToParent true with a null parent fails at addView in the next step.
    View root = inflater.inflate(R.layout.contact_analyze_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactAnalyzeResultLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a view is missing, id still holds that
      // view's id as the block is left. For example, if list_item_main_text is missing,
      // check_state and list_item_icon were found and list_item_nick_text onward are skipped.
      id = R.id.check_state;
      CheckBox checkState = ViewBindings.findChildViewById(rootView, id);
      if (checkState == null) {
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
      AppCompatTextView listItemNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemNickText == null) {
        break missingId;
      }

      id = R.id.selection_state;
      FrameLayout selectionState = ViewBindings.findChildViewById(rootView, id);
      if (selectionState == null) {
        break missingId;
      }

      id = R.id.state_friend;
      LocalizedTextView stateFriend = ViewBindings.findChildViewById(rootView, id);
      if (stateFriend == null) {
        break missingId;
      }

      // The root must be a ListItemView; any other root type throws ClassCastException here, after
      // all six children were found.
      return new ContactAnalyzeResultLayoutBinding((ListItemView) rootView, checkState, listItemIcon,
          listItemMainText, listItemNickText, selectionState, stateFriend);
    }
    // The message carries the resource name instead of the raw integer, so a layout missing
    // state_friend reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
