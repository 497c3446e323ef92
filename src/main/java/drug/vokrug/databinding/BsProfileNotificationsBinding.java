/*
 * Data-binding wrapper for bs_profile_notifications, exposing a LinearLayout, two SwitchMaterial
 * switches and three TextViews as final fields. Instances come from inflate or bind. Each overload
 * forwards to one that takes a binding component, supplying DataBindingUtil.getDefaultComponent()
 * when none is given. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.bs_profile_notifications.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import drug.vokrug.R;

public abstract class BsProfileNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final SwitchMaterial publicationSwitch;

  @NonNull
  public final TextView publicationTitle;

  @NonNull
  public final SwitchMaterial streamsSwitch;

  @NonNull
  public final TextView streamsTitle;

  @NonNull
  public final TextView titleNotifications;

  /**
   * Receives view references that are already resolved and passes the component, root and local
   * field count to ViewDataBinding. The fields are assigned once and never change.
   */
  public BsProfileNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout frame, SwitchMaterial publicationSwitch,
      TextView publicationTitle, SwitchMaterial streamsSwitch, TextView streamsTitle,
      TextView titleNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.publicationSwitch = publicationSwitch;
    this.publicationTitle = publicationTitle;
    this.streamsSwitch = streamsSwitch;
    this.streamsTitle = streamsTitle;
    this.titleNotifications = titleNotifications;
  }

  @NonNull
  public static BsProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BsProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This three-argument form mirrors LayoutInflater.inflate and uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bs_profile_notifications, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BsProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bs_profile_notifications, null, false, component);
  }

  public static BsProfileNotificationsBinding bind(@NonNull View view) {
    // Binds an already inflated view, with R.layout.bs_profile_notifications identifying which
    // layout it is expected to be.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsProfileNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast down to this type.
    return (BsProfileNotificationsBinding)bind(component, view, R.layout.bs_profile_notifications);
  }
}
