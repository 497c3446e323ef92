/*
 * Gives typed access to the views of the message panel layout, so callers reach the input field,
 * the three action lists, the snackbar and the info strips without repeated lookups. Instances
 * come only from bind. inflate reaches bind after inflating R.layout.view_message_panel. bind
 * looks up each required child by id, stops at the first one that is absent, and throws with that
 * id's resource name. All references are set once in the constructor. The root returned by getRoot
 * is the same ContentFrameLayout object that is exposed as layoutRoot.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.edittext.EditTextBackEvent;

public final class ViewMessagePanelBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It holds the same reference as layoutRoot.
   */
  @NonNull
  private final ContentFrameLayout rootView;

  @NonNull
  public final LinearLayout additionalInfo;

  @NonNull
  public final AppCompatImageView additionalInfoCloseBtn;

  @NonNull
  public final AppCompatTextView additionalInfoText;

  @NonNull
  public final LinearLayoutCompat areaContent;

  @NonNull
  public final AppCompatImageView backspace;

  @NonNull
  public final RecyclerView bottomActionList;

  @NonNull
  public final AppCompatImageView btnMainAction;

  @NonNull
  public final RecyclerView endActionList;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final EditTextBackEvent input;

  /**
   * Not found by id. bind casts the root view itself into this field, because findChildViewById
   * only searches the root's descendants.
   */
  @NonNull
  public final ContentFrameLayout layoutRoot;

  @NonNull
  public final AppCompatTextView limit;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final LinearLayoutCompat snackbar;

  @NonNull
  public final LocalizedTextView snackbarActionBtn;

  @NonNull
  public final LocalizedTextView snackbarTitle;

  @NonNull
  public final RecyclerView startActionList;

  /**
   * Private, so bind is the only way to build an instance, and it only does so once every view has
   * been found.
   */
  private ViewMessagePanelBinding(@NonNull ContentFrameLayout rootView,
      @NonNull LinearLayout additionalInfo, @NonNull AppCompatImageView additionalInfoCloseBtn,
      @NonNull AppCompatTextView additionalInfoText, @NonNull LinearLayoutCompat areaContent,
      @NonNull AppCompatImageView backspace, @NonNull RecyclerView bottomActionList,
      @NonNull AppCompatImageView btnMainAction, @NonNull RecyclerView endActionList,
      @NonNull AppCompatTextView info, @NonNull EditTextBackEvent input,
      @NonNull ContentFrameLayout layoutRoot, @NonNull AppCompatTextView limit,
      @NonNull FrameLayout overlayContainer, @NonNull LinearLayoutCompat snackbar,
      @NonNull LocalizedTextView snackbarActionBtn, @NonNull LocalizedTextView snackbarTitle,
      @NonNull RecyclerView startActionList) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoCloseBtn = additionalInfoCloseBtn;
    this.additionalInfoText = additionalInfoText;
    this.areaContent = areaContent;
    this.backspace = backspace;
    this.bottomActionList = bottomActionList;
    this.btnMainAction = btnMainAction;
    this.endActionList = endActionList;
    this.info = info;
    this.input = input;
    this.layoutRoot = layoutRoot;
    this.limit = limit;
    this.overlayContainer = overlayContainer;
    this.snackbar = snackbar;
    this.snackbarActionBtn = snackbarActionBtn;
    this.snackbarTitle = snackbarTitle;
    this.startActionList = startActionList;
  }

  @Override
  @NonNull
  public ContentFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes therefore produce no LayoutParams until
   * the view is added to a container.
   */
  @NonNull
  public static ViewMessagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build LayoutParams for the root, and the
   * inflater is always told not to attach. Attaching happens here through addView. When
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewMessagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessagePanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a break leaves the block, id still names the
    // view that was not found. Falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.additional_info;
      LinearLayout additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.additional_info_close_btn;
      AppCompatImageView additionalInfoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoCloseBtn == null) {
        break missingId;
      }

      id = R.id.additional_info_text;
      AppCompatTextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.area_content;
      LinearLayoutCompat areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.backspace;
      AppCompatImageView backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = R.id.bottom_action_list;
      RecyclerView bottomActionList = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionList == null) {
        break missingId;
      }

      id = R.id.btn_main_action;
      AppCompatImageView btnMainAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMainAction == null) {
        break missingId;
      }

      id = R.id.end_action_list;
      RecyclerView endActionList = ViewBindings.findChildViewById(rootView, id);
      if (endActionList == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.input;
      EditTextBackEvent input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is cast without an id check. If the inflated root is not a ContentFrameLayout,
      // bind fails here with ClassCastException rather than the missing-view message.
      ContentFrameLayout layoutRoot = (ContentFrameLayout) rootView;

      id = R.id.limit;
      AppCompatTextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.snackbar;
      LinearLayoutCompat snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.snackbar_action_btn;
      LocalizedTextView snackbarActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (snackbarActionBtn == null) {
        break missingId;
      }

      id = R.id.snackbar_title;
      LocalizedTextView snackbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackbarTitle == null) {
        break missingId;
      }

      id = R.id.start_action_list;
      RecyclerView startActionList = ViewBindings.findChildViewById(rootView, id);
      if (startActionList == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and layoutRoot end up as one object.
      return new ViewMessagePanelBinding((ContentFrameLayout) rootView, additionalInfo,
          additionalInfoCloseBtn, additionalInfoText, areaContent, backspace, bottomActionList,
          btnMainAction, endActionList, info, input, layoutRoot, limit, overlayContainer, snackbar,
          snackbarActionBtn, snackbarTitle, startActionList);
    }
    // Example: if info is found but input is not, id holds R.id.input. getResourceName returns its
    // full package:type/entry name, ending in id/input, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
