package drug.vokrug.app;

import javax.inject.Provider;

import dagger.MembersInjector;

import injection.ActivityInjector;

/**
 * Dagger field injector for DVApplication. It sets fields on an existing instance and never
 * constructs one.
 */
public final class DVApplication_MembersInjector implements MembersInjector<DVApplication> {
  private final Provider<ActivityInjector> injectorProvider;

  public DVApplication_MembersInjector(Provider<ActivityInjector> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  @Override
  public void injectMembers(DVApplication instance) {
    injectInjector(instance, injectorProvider.get());
  }

  public static MembersInjector<DVApplication> create(
      Provider<ActivityInjector> injectorProvider) {
    return new DVApplication_MembersInjector(injectorProvider);
  }

  /**
   * Writes the injector field directly and does not check for null.
   */
  public static void injectInjector(DVApplication instance, ActivityInjector injector) {
    instance.injector = injector;
  }
}
