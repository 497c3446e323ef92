/*
 * Declares the data-binding form of the delete-profile final step, whose one named view is
 * btnDelete. Every inflate overload goes through ViewDataBinding.inflateInternal with
 * fragment_delete_profile_final_step, and bind goes through ViewDataBinding.bind with the same
 * layout id. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import drug.vokrug.uikit.l10n.LocalizedButton;

public abstract class FragmentDeleteProfileFinalStepBinding extends ViewDataBinding {
  @NonNull
  public final LocalizedButton btnDelete;

  public FragmentDeleteProfileFinalStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LocalizedButton btnDelete) {
    // The binding component, root view and local field count pass unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
  }

  @NonNull
  public static FragmentDeleteProfileFinalStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeleteProfileFinalStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteProfileFinalStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the library's inflation, so attaching happens there
    // rather than through a separate addView.
    return ViewDataBinding.<FragmentDeleteProfileFinalStepBinding>inflateInternal(inflater, R.layout.fragment_delete_profile_final_step, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteProfileFinalStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentDeleteProfileFinalStepBinding>inflateInternal(inflater, R.layout.fragment_delete_profile_final_step, null, false, component);
  }

  public static FragmentDeleteProfileFinalStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteProfileFinalStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library's bind returns this binding type for this layout id,
    // which means the view must come from fragment_delete_profile_final_step.
    return (FragmentDeleteProfileFinalStepBinding)bind(component, view, R.layout.fragment_delete_profile_final_step);
  }
}
