/*
 * Fills the two injected fields of an AuthActivity: the fragment injector and the view-model
 * factory. injectMembers takes one value from each provider and passes it to a static setter,
 * which writes the activity's field directly, so those fields must be visible from this package.
 * The static setters can also be called on their own with values that are already resolved,
 * without going through the providers.
 */
package drug.vokrug.auth.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import gs.kama.auth.presentation.AuthViewModelImpl;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<DaggerViewModelFactory<AuthViewModelImpl>> viewModelFactoryProvider;

  public AuthActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<DaggerViewModelFactory<AuthViewModelImpl>> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<DaggerViewModelFactory<AuthViewModelImpl>> viewModelFactoryProvider) {
    return new AuthActivity_MembersInjector(injectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // The fragment injector is set before the factory. Each injectMembers call asks both providers
    // again rather than reusing earlier values.
    injectInjector(instance, injectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectInjector(AuthActivity instance,
      DispatchingAndroidInjector<Fragment> injector) {
    // Plain field write with no null check, so whatever the provider returns, null included, is
    // stored as is.
    instance.injector = injector;
  }

  public static void injectViewModelFactory(AuthActivity instance,
      DaggerViewModelFactory<AuthViewModelImpl> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
