/*
 * Puts a view model of type V into a DaggerBaseFragment by writing its viewModel field directly
 * rather than through a setter. injectMembers takes the value from viewModelProvider, and
 * injectViewModel takes one the caller already has.
 */
package drug.vokrug.clean.base.presentation.mvvm;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
  "rawtypes",
  "unchecked"
})
public final class DaggerBaseFragment_MembersInjector<V> implements MembersInjector<DaggerBaseFragment<V>> {
  private final Provider<V> viewModelProvider;

  public DaggerBaseFragment_MembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(DaggerBaseFragment<V> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <V> MembersInjector<DaggerBaseFragment<V>> create(Provider<V> viewModelProvider) {
    return new DaggerBaseFragment_MembersInjector<V>(viewModelProvider);
  }

  public static <V> void injectViewModel(DaggerBaseFragment<V> instance, V viewModel) {
    // A direct field write, so viewModel must stay visible to this package.
    instance.viewModel = viewModel;
  }
}
