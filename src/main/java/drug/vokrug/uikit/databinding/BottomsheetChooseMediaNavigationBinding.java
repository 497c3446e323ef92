/*
 * Inflates the media-chooser navigation bar and binds its confirm and navigate buttons, the
 * counter shown with the confirm button, and their containers. bind checks five child IDs in order
 * and throws naming the first that is missing; the navigation area is not looked up at all but is
 * the root view itself, so two fields share one object. Callers use the public fields directly
 * after inflate or bind returns.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.uikit.R;

public final class BottomsheetChooseMediaNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout areaBtnConfirm;

  /**
   * Holds the same ConstraintLayout as rootView; changes made through either field affect the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout areaNavigation;

  @NonNull
  public final FloatingActionButton btnConfirm;

  @NonNull
  public final AppCompatTextView btnConfirmCounter;

  @NonNull
  public final FrameLayout btnConfirmCounterContainer;

  @NonNull
  public final FloatingActionButton btnNavigate;

  private BottomsheetChooseMediaNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout areaBtnConfirm, @NonNull ConstraintLayout areaNavigation,
      @NonNull FloatingActionButton btnConfirm, @NonNull AppCompatTextView btnConfirmCounter,
      @NonNull FrameLayout btnConfirmCounterContainer, @NonNull FloatingActionButton btnNavigate) {
    this.rootView = rootView;
    this.areaBtnConfirm = areaBtnConfirm;
    this.areaNavigation = areaNavigation;
    this.btnConfirm = btnConfirm;
    this.btnConfirmCounter = btnConfirmCounter;
    this.btnConfirmCounterContainer = btnConfirmCounterContainer;
    this.btnNavigate = btnNavigate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseMediaNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseMediaNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_choose_media_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseMediaNavigationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID and is reported if that view is missing.
    int id;
    // Order of the lookups below decides which ID a missing-view exception names when more than
    // one view is absent.
    missingId: {
      id = R.id.area_btn_confirm;
      FrameLayout areaBtnConfirm = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (areaBtnConfirm == null) {
        break missingId;
      }

      // No lookup and no update of id, so this step can never lead to the missing-view exception;
      // if the root is not a ConstraintLayout, the cast throws ClassCastException here before
      // btn_confirm is looked up.
      ConstraintLayout areaNavigation = (ConstraintLayout) rootView;

      id = R.id.btn_confirm;
      FloatingActionButton btnConfirm = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_counter;
      AppCompatTextView btnConfirmCounter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCounter == null) {
        break missingId;
      }

      // Counter text view and its container are required separately; a layout keeping
      // btn_confirm_counter but dropping its container still fails at this lookup.
      id = R.id.btn_confirm_counter_container;
      FrameLayout btnConfirmCounterContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCounterContainer == null) {
        break missingId;
      }

      id = R.id.btn_navigate;
      FloatingActionButton btnNavigate = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      // rootView is cast again for the root field and also passed as areaNavigation, so getRoot()
      // and areaNavigation return the same view.
      return new BottomsheetChooseMediaNavigationBinding((ConstraintLayout) rootView,
          areaBtnConfirm, areaNavigation, btnConfirm, btnConfirmCounter,
          btnConfirmCounterContainer, btnNavigate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
