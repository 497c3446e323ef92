package drug.vokrug.clean.base.presentation.mvi.base;

import androidx.databinding.ViewDataBinding;

import drug.vokrug.clean.base.presentation.mvi.MviIntent;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.MviViewState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MviBaseBottomSheetFragment_MembersInjector<VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> implements MembersInjector<MviBaseBottomSheetFragment<VB, I, S>> {
  private final Provider<MviViewModel<I, S>> viewModelProvider;

  public MviBaseBottomSheetFragment_MembersInjector(Provider<MviViewModel<I, S>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> MembersInjector<MviBaseBottomSheetFragment<VB, I, S>> create(
      Provider<MviViewModel<I, S>> viewModelProvider) {
    return new MviBaseBottomSheetFragment_MembersInjector<VB, I, S>(viewModelProvider);
  }

  @Override
  public void injectMembers(MviBaseBottomSheetFragment<VB, I, S> instance) {
    // The provider is called once per injection. If the same fragment is injected twice, its view
    // model may be replaced, depending on what the provider returns.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Injects the given {@code viewModel} into the {@code viewModel} property.
   */
  public static <VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> void injectViewModel(
      MviBaseBottomSheetFragment<VB, I, S> instance, MviViewModel<I, S> viewModel) {
    // A direct field write, so viewModel must be visible from this package. Whatever value
    // arrives, including null, is stored as is.
    instance.viewModel = viewModel;
  }
}
