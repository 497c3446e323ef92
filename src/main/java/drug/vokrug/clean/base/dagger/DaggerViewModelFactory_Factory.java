/*
 * Builds DaggerViewModelFactory objects for Dagger, passing along a provider of a ViewModel type T
 * rather than a T itself.
 */
package drug.vokrug.clean.base.dagger;

import dagger.internal.Factory;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class DaggerViewModelFactory_Factory<T extends ViewModel> implements Factory<DaggerViewModelFactory<T>> {
  private final Provider<T> providerProvider;

  public DaggerViewModelFactory_Factory(Provider<T> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DaggerViewModelFactory<T> get() {
    // The provider itself is passed on, not providerProvider.get(), so no ViewModel is obtained
    // while this factory runs.
    return newInstance(providerProvider);
  }

  public static <T extends ViewModel> DaggerViewModelFactory_Factory<T> create(
      Provider<T> providerProvider) {
    return new DaggerViewModelFactory_Factory<T>(providerProvider);
  }

  public static <T extends ViewModel> DaggerViewModelFactory<T> newInstance(
      Provider<T> providerProvider) {
    return new DaggerViewModelFactory<>(providerProvider);
  }
}
