/*
 * Abstract data-binding base for the stream viewers layout, holding its icon view, its text view
 * and one bindable int. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * stream_viewers_layout id. The overloads without a component argument first fill in
 * DataBindingUtil's default component, and bind follows the same pattern through
 * ViewDataBinding.bind. The setter is abstract, so a subclass decides what storing the value
 * triggers.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.video.R;

public abstract class StreamViewersLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewersIcon;

  @NonNull
  public final TextView viewersText;

  @Bindable
  protected int mFixViewers;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks for
   * change callbacks.
   */
  public StreamViewersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewersIcon, TextView viewersText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewersIcon = viewersIcon;
    this.viewersText = viewersText;
  }

  public abstract void setFixViewers(int fixViewers);

  public int getFixViewers() {
    return mFixViewers;
  }

  @NonNull
  public static StreamViewersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamViewersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated view is not attached to anything and the caller must
    // add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamViewersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamViewersLayoutBinding>inflateInternal(inflater, R.layout.stream_viewers_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StreamViewersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StreamViewersLayoutBinding>inflateInternal(inflater, R.layout.stream_viewers_layout, null, false, component);
  }

  public static StreamViewersLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamViewersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to choose the binding class for the view, and the
    // result is cast down to this type.
    return (StreamViewersLayoutBinding)bind(component, view, R.layout.stream_viewers_layout);
  }
}
