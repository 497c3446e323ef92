/*
 * Wraps the confirm-button layout of a sharing bottom sheet: a ConstraintLayout root holding a tap
 * area, a floating action button and a counter label inside its own frame. bind resolves the four
 * children in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names that ID. The root is also exposed under a second name, so the binding has five public
 * views but only four lookups.
 */
package drug.vokrug.databinding;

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

import drug.vokrug.R;
import drug.vokrug.R.id;

public final class SharingBottomSheetConfirmButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as confirmButtonConstraint.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout areaBtnConfirm;

  @NonNull
  public final AppCompatTextView btnConfirmCounter;

  @NonNull
  public final FrameLayout btnConfirmCounterContainer;

  @NonNull
  public final FloatingActionButton confirmButton;

  /**
   * Set from the root view itself rather than found by an ID lookup, so it is never the cause of a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout confirmButtonConstraint;

  private SharingBottomSheetConfirmButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout areaBtnConfirm, @NonNull AppCompatTextView btnConfirmCounter,
      @NonNull FrameLayout btnConfirmCounterContainer, @NonNull FloatingActionButton confirmButton,
      @NonNull ConstraintLayout confirmButtonConstraint) {
    this.rootView = rootView;
    this.areaBtnConfirm = areaBtnConfirm;
    this.btnConfirmCounter = btnConfirmCounter;
    this.btnConfirmCounterContainer = btnConfirmCounterContainer;
    this.confirmButton = confirmButton;
    this.confirmButtonConstraint = confirmButtonConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingBottomSheetConfirmButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingBottomSheetConfirmButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sharing_bottom_sheet_confirm_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingBottomSheetConfirmButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order area_btn_confirm, btn_confirm_counter,
    // btn_confirm_counter_container, confirm_button; if both the counter and its container are
    // absent, the message names btn_confirm_counter.
    missingId: {
      id = R.id.area_btn_confirm;
      FrameLayout areaBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (areaBtnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_counter;
      AppCompatTextView btnConfirmCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCounter == null) {
        break missingId;
      }

      id = R.id.btn_confirm_counter_container;
      FrameLayout btnConfirmCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCounterContainer == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      FloatingActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root view itself is the confirm button's constraint container.
      ConstraintLayout confirmButtonConstraint = (ConstraintLayout) rootView;

      // Both the rootView and confirmButtonConstraint fields receive the same ConstraintLayout,
      // and a root of another type fails with a ClassCastException at the cast above.
      return new SharingBottomSheetConfirmButtonBinding((ConstraintLayout) rootView, areaBtnConfirm,
          btnConfirmCounter, btnConfirmCounterContainer, confirmButton, confirmButtonConstraint);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
