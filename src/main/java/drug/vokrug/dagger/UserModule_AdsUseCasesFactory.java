/*
 * Wraps UserModule.adsUseCases as a Factory. Its get method takes an AdsUseCases from the
 * Provider, passes it through the module and returns the non-null result typed as IAdsUseCases.
 */
package drug.vokrug.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.ads.domain.AdsUseCases;

public final class UserModule_AdsUseCasesFactory implements Factory<IAdsUseCases> {
  private final UserModule module;

  private final Provider<AdsUseCases> useCasesProvider;

  public UserModule_AdsUseCasesFactory(UserModule module, Provider<AdsUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IAdsUseCases get() {
    // The provider is queried on every call, so whether callers share one instance depends on that
    // provider.
    return adsUseCases(module, useCasesProvider.get());
  }

  public static UserModule_AdsUseCasesFactory create(UserModule module,
      Provider<AdsUseCases> useCasesProvider) {
    return new UserModule_AdsUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Lets code that already holds both the module and the value skip the Provider. The null check
   * still applies.
   */
  public static IAdsUseCases adsUseCases(UserModule instance, AdsUseCases useCases) {
    IAdsUseCases provided = instance.adsUseCases(useCases);
    // rejects a null result from the module
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
