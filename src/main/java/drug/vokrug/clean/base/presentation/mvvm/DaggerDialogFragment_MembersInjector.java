/*
 * Puts a view model of type V into a DaggerDialogFragment by writing its viewModel field directly,
 * not through a setter. injectMembers gets the value from viewModelProvider, and injectViewModel
 * accepts one from the caller.
 */
package drug.vokrug.clean.base.presentation.mvvm;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
  "rawtypes",
  "unchecked"
})
public final class DaggerDialogFragment_MembersInjector<V> implements MembersInjector<DaggerDialogFragment<V>> {
  private final Provider<V> viewModelProvider;

  public DaggerDialogFragment_MembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(DaggerDialogFragment<V> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <V> MembersInjector<DaggerDialogFragment<V>> create(Provider<V> viewModelProvider) {
    return new DaggerDialogFragment_MembersInjector<V>(viewModelProvider);
  }

  public static <V> void injectViewModel(DaggerDialogFragment<V> instance, V viewModel) {
    // Direct field access requires viewModel to remain reachable from this package.
    instance.viewModel = viewModel;
  }
}
