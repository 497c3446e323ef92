/*
 * Declares the data-binding type for the drawer_menu_body_container layout, exposing its
 * LinearLayout container. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout, and both bind overloads end in ViewDataBinding.bind. The overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public abstract class DrawerMenuBodyContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout drawerMenuContainer;

  /**
   * The binding component, root view and count of local fields go straight to ViewDataBinding;
   * only the container view is kept in this class.
   */
  public DrawerMenuBodyContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout drawerMenuContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerMenuContainer = drawerMenuContainer;
  }

  @NonNull
  public static DrawerMenuBodyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerMenuBodyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerMenuBodyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DrawerMenuBodyContainerBinding>inflateInternal(inflater, R.layout.drawer_menu_body_container, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DrawerMenuBodyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates without a parent and never attaches, so the returned root has no
    // parent.
    return ViewDataBinding.<DrawerMenuBodyContainerBinding>inflateInternal(inflater, R.layout.drawer_menu_body_container, null, false, component);
  }

  public static DrawerMenuBodyContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerMenuBodyContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind call receives the layout ID so it can resolve a binding for this layout,
    // and its result is cast to this type.
    return (DrawerMenuBodyContainerBinding)bind(component, view, R.layout.drawer_menu_body_container);
  }
}
