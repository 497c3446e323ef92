package drug.vokrug.clean.base.presentation.mvi.base;

import androidx.databinding.ViewDataBinding;

import drug.vokrug.clean.base.presentation.mvi.MviIntent;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.MviViewState;

import ol.a_2;

import vc.b_2;

/**
 * Same contract as the bottom sheet injector, applied to dialog fragments: only the view model
 * field is set.
 */
public final class MviBaseDialogFragment_MembersInjector<VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> implements b_2<MviBaseDialogFragment<VB, I, S>> {
  private final a_2<MviViewModel<I, S>> viewModelProvider;

  public MviBaseDialogFragment_MembersInjector(a_2<MviViewModel<I, S>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> b_2<MviBaseDialogFragment<VB, I, S>> create(
      a_2<MviViewModel<I, S>> viewModelProvider) {
    return new MviBaseDialogFragment_MembersInjector<VB, I, S>(viewModelProvider);
  }

  @Override
  public void injectMembers(MviBaseDialogFragment<VB, I, S> instance) {
    // Called on every injection; the view model comes from the provider each time and overwrites
    // any earlier value.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Injects the given {@code viewModel} into the {@code viewModel} property.
   */
  public static <VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> void injectViewModel(
      MviBaseDialogFragment<VB, I, S> instance, MviViewModel<I, S> viewModel) {
    // Plain assignment with no null check; whatever the provider returned, null included, lands in
    // the field.
    instance.viewModel = viewModel;
  }
}
