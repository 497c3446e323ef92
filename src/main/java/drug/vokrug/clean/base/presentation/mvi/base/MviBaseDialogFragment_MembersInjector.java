package drug.vokrug.clean.base.presentation.mvi.base;

import androidx.databinding.ViewDataBinding;

import drug.vokrug.clean.base.presentation.mvi.MviIntent;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.MviViewState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MviBaseDialogFragment_MembersInjector<VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> implements MembersInjector<MviBaseDialogFragment<VB, I, S>> {
  private final Provider<MviViewModel<I, S>> viewModelProvider;

  public MviBaseDialogFragment_MembersInjector(Provider<MviViewModel<I, S>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> MembersInjector<MviBaseDialogFragment<VB, I, S>> create(
      Provider<MviViewModel<I, S>> viewModelProvider) {
    return new MviBaseDialogFragment_MembersInjector<VB, I, S>(viewModelProvider);
  }

  @Override
  public void injectMembers(MviBaseDialogFragment<VB, I, S> instance) {
    // A new provider call happens on each injection. Reinjecting a dialog therefore overwrites its
    // current view model with whatever the provider yields.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Injects the given {@code viewModel} into the {@code viewModel} property.
   */
  public static <VB extends ViewDataBinding, I extends MviIntent, S extends MviViewState> void injectViewModel(
      MviBaseDialogFragment<VB, I, S> instance, MviViewModel<I, S> viewModel) {
    // Assigns the field directly, so viewModel needs at least package visibility. No check is made
    // on the value before it is stored.
    instance.viewModel = viewModel;
  }
}
