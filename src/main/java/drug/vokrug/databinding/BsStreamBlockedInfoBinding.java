/*
 * Typed binding for the bs_stream_blocked_info layout, built on the data binding library rather
 * than plain view lookups. It exposes the layout's included block as a nested
 * BsStreamBlockedInfoContentBinding. Every inflate and bind overload funnels into ViewDataBinding
 * with the same layout id, and the shorter ones supply DataBindingUtil's default component.
 * Because the class is abstract, the instances returned come from ViewDataBinding's
 * inflateInternal and bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public abstract class BsStreamBlockedInfoBinding extends ViewDataBinding {
  @NonNull
  public final BsStreamBlockedInfoContentBinding content;

  /**
   * Constructor for the concrete subclass. The first three arguments go unchanged to
   * ViewDataBinding, and only the nested content binding is stored here.
   */
  public BsStreamBlockedInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BsStreamBlockedInfoContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static BsStreamBlockedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BsStreamBlockedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsStreamBlockedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes alongside it, attachToRoot is passed straight to the
    // library, so no separate addView step happens here.
    return ViewDataBinding.<BsStreamBlockedInfoBinding>inflateInternal(inflater, R.layout.bs_stream_blocked_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BsStreamBlockedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BsStreamBlockedInfoBinding>inflateInternal(inflater, R.layout.bs_stream_blocked_info, null, false, component);
  }

  public static BsStreamBlockedInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsStreamBlockedInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bs_stream_blocked_info. The layout id is what
    // lets the library choose the matching binding.
    return (BsStreamBlockedInfoBinding)bind(component, view, R.layout.bs_stream_blocked_info);
  }
}
