/*
 * Declares the data-binding class for the theme dialog layout, exposing a controls container and
 * three checkable options for the day, night and follow choices. Every inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.settings_theme_dialog. When no
 * component is given, the overloads pass DataBindingUtil's default component. The class is
 * abstract; the concrete subclass supplies the four views to the constructor.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public abstract class SettingsThemeDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout darkThemeControls;

  @NonNull
  public final CheckedTextView radioDay;

  @NonNull
  public final CheckedTextView radioFollow;

  @NonNull
  public final CheckedTextView radioNight;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which uses it for the observable fields
   * the subclass tracks; the four views are stored as final public fields.
   */
  public SettingsThemeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout darkThemeControls, CheckedTextView radioDay, CheckedTextView radioFollow,
      CheckedTextView radioNight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.darkThemeControls = darkThemeControls;
    this.radioDay = radioDay;
    this.radioFollow = radioFollow;
    this.radioNight = radioNight;
  }

  @NonNull
  public static SettingsThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This overload never attaches: it passes a null root and false to inflateInternal.
    return ViewDataBinding.<SettingsThemeDialogBinding>inflateInternal(inflater, R.layout.settings_theme_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static SettingsThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SettingsThemeDialogBinding>inflateInternal(inflater, R.layout.settings_theme_dialog, root, attachToRoot, bindingComponent);
  }

  public static SettingsThemeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsThemeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view is expected to come
    // from settings_theme_dialog.
    return (SettingsThemeDialogBinding)bind(component, view, R.layout.settings_theme_dialog);
  }
}
