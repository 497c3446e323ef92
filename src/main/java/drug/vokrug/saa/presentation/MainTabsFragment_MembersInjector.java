/*
 * Fills the injector and provider fields of a MainTabsFragment. injectMembers takes one value from
 * each Provider and hands it to the matching static setter. Other injectors can call those setters
 * directly with values they already hold.
 */
package drug.vokrug.saa.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.ICommonUIProvider;

import javax.inject.Provider;

public final class MainTabsFragment_MembersInjector implements MembersInjector<MainTabsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<ICommonUIProvider> providerProvider;

  public MainTabsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<ICommonUIProvider> providerProvider) {
    this.injectorProvider = injectorProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<MainTabsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<ICommonUIProvider> providerProvider) {
    return new MainTabsFragment_MembersInjector(injectorProvider, providerProvider);
  }

  @Override
  public void injectMembers(MainTabsFragment instance) {
    // Each injection calls get() again, so whether fragments share the same instance depends on
    // how each Provider's binding is scoped.
    injectInjector(instance, injectorProvider.get());
    injectProvider(instance, providerProvider.get());
  }

  /**
   * The setter assigns the field directly, so the field must be visible from this package and must
   * not be private.
   */
  public static void injectInjector(MainTabsFragment instance,
      DispatchingAndroidInjector<Fragment> injector) {
    instance.injector = injector;
  }

  public static void injectProvider(MainTabsFragment instance, ICommonUIProvider provider) {
    instance.provider = provider;
  }
}
