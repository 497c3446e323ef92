package drug.vokrug.clean.base.presentation.mvi.base;

import androidx.databinding.ViewDataBinding;

import drug.vokrug.clean.base.presentation.mvi.MviIntent;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.MviViewState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MviBaseFragment_MembersInjector<VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> implements MembersInjector<MviBaseFragment<VB, I, S>> {
  private final Provider<MviViewModel<I, S>> viewModelProvider;

  public MviBaseFragment_MembersInjector(Provider<MviViewModel<I, S>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> MembersInjector<MviBaseFragment<VB, I, S>> create(
      Provider<MviViewModel<I, S>> viewModelProvider) {
    return new MviBaseFragment_MembersInjector<VB, I, S>(viewModelProvider);
  }

  @Override
  public void injectMembers(MviBaseFragment<VB, I, S> instance) {
    // The provider is consulted once per call. Injecting a fragment again replaces its view model
    // with the provider's latest value.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Injects the given {@code viewModel} into the {@code viewModel} property.
   */
  public static <VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> void injectViewModel(
      MviBaseFragment<VB, I, S> instance, MviViewModel<I, S> viewModel) {
    // A plain field assignment that requires viewModel to be reachable from this package. A null
    // argument is stored unchanged.
    instance.viewModel = viewModel;
  }
}
