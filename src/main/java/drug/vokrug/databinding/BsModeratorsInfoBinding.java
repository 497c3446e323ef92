/*
 * Data-binding wrapper for bs_moderators_info. Its only field, content, is a
 * BsModeratorsInfoContentBinding for the nested content views. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.bs_moderators_info. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class BsModeratorsInfoBinding extends ViewDataBinding {
  @NonNull
  public final BsModeratorsInfoContentBinding content;

  /**
   * Takes the binding component, the root view and the count of observed local fields, and passes
   * all three to ViewDataBinding. content is kept as given.
   */
  public BsModeratorsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BsModeratorsInfoContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static BsModeratorsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BsModeratorsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsModeratorsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bs_moderators_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BsModeratorsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the view is
    // returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bs_moderators_info, null, false, component);
  }

  public static BsModeratorsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsModeratorsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (BsModeratorsInfoBinding)bind(component, view, R.layout.bs_moderators_info);
  }
}
