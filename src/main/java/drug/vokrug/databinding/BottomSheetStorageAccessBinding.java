/*
 * Declares the data-binding type for bottom_sheet_storage_access: a ConstraintLayout frame, a
 * description text and an allow button. Unlike the plain view bindings here, this class is
 * abstract and extends ViewDataBinding. Every inflate and bind overload forwards to
 * ViewDataBinding with the layout id and a binding component, which defaults to DataBindingUtil's
 * default component. The library resolves the layout id to a concrete instance, and this class
 * only casts and returns it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;

public abstract class BottomSheetStorageAccessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton allowButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout frame;

  /**
   * Receives views that have already been found. The first three arguments go straight to
   * ViewDataBinding, and the view fields are stored as given with no checks.
   */
  public BottomSheetStorageAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton allowButton, TextView description, ConstraintLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowButton = allowButton;
    this.description = description;
    this.frame = frame;
  }

  @NonNull
  public static BottomSheetStorageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetStorageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Differs from the deprecated four-argument overload only by supplying the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStorageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed to the library here, whereas the plain bindings add the view to the
    // parent themselves.
    return ViewDataBinding.<BottomSheetStorageAccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_storage_access, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetStorageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<BottomSheetStorageAccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_storage_access, null, false, component);
  }

  public static BottomSheetStorageAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetStorageAccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view, and the returned
    // ViewDataBinding is cast to this type.
    return (BottomSheetStorageAccessBinding)bind(component, view, R.layout.bottom_sheet_storage_access);
  }
}
