/*
 * Fills the injector field of a DVApplication after the object has been constructed. injectMembers
 * fetches a DispatchingAndroidInjector from the provider and delegates to injectInjector, which
 * writes the field directly.
 */
package drug.vokrug.app;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class DVApplication_MembersInjector implements MembersInjector<DVApplication> {
  private final Provider<DispatchingAndroidInjector> injectorProvider;

  public DVApplication_MembersInjector(Provider<DispatchingAndroidInjector> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  @Override
  public void injectMembers(DVApplication instance) {
    injectInjector(instance, injectorProvider.get());
  }

  public static MembersInjector<DVApplication> create(
      Provider<DispatchingAndroidInjector> injectorProvider) {
    return new DVApplication_MembersInjector(injectorProvider);
  }

  /**
   * No null check is made, so a null injector is stored as is.
   */
  public static void injectInjector(DVApplication instance, DispatchingAndroidInjector injector) {
    instance.injector = injector;
  }
}
