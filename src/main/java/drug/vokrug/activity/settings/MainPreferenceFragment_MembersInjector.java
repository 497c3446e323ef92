/*
 * Dagger members injector that fills MainPreferenceFragment's injector field with a
 * DispatchingAndroidInjector. The provider is kept from construction and queried on every
 * injectMembers call. The static injectInjector writes the field directly, so it can also be
 * called without an injector instance.
 */
package drug.vokrug.activity.settings;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class MainPreferenceFragment_MembersInjector implements MembersInjector<MainPreferenceFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector> injectorProvider;

  public MainPreferenceFragment_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<MainPreferenceFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector> injectorProvider) {
    return new MainPreferenceFragment_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(MainPreferenceFragment instance) {
    injectInjector(instance, injectorProvider.get());
  }

  public static void injectInjector(MainPreferenceFragment instance, DispatchingAndroidInjector injector) {
    instance.injector = injector;
  }
}
