package drug.vokrug.clean.base.presentation.mvi.base;

import androidx.databinding.ViewDataBinding;

import drug.vokrug.clean.base.presentation.mvi.MviIntent;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.MviViewState;

import ol.a_2;

import vc.b_2;

public final class MviBaseBottomSheetFragment_MembersInjector<VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> implements b_2<MviBaseBottomSheetFragment<VB, I, S>> {
  private final a_2<MviViewModel<I, S>> viewModelProvider;

  public MviBaseBottomSheetFragment_MembersInjector(a_2<MviViewModel<I, S>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> b_2<MviBaseBottomSheetFragment<VB, I, S>> create(
      a_2<MviViewModel<I, S>> viewModelProvider) {
    return new MviBaseBottomSheetFragment_MembersInjector<VB, I, S>(viewModelProvider);
  }

  @Override
  public void injectMembers(MviBaseBottomSheetFragment<VB, I, S> instance) {
    // A new get() on each injection, so re-injecting the same fragment may replace its view model
    // with whatever the provider now returns.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Injects the given {@code viewModel} into the {@code viewModel} property.
   */
  public static <VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> void injectViewModel(
      MviBaseBottomSheetFragment<VB, I, S> instance, MviViewModel<I, S> viewModel) {
    // Direct field write: the field must stay reachable from this package and must not be private.
    instance.viewModel = viewModel;
  }
}
