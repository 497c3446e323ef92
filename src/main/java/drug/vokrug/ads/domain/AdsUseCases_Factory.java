/*
 * Creates AdsUseCases from an AdsComponent and an IConfigUseCases, each taken from its own
 * provider on every get() call. create and the constructor only store the two providers and
 * resolve nothing. newInstance is the construction path that get() also uses.
 */
package drug.vokrug.ads.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.system.component.ads.AdsComponent;

public final class AdsUseCases_Factory implements Factory<AdsUseCases> {
  private final Provider<AdsComponent> adsComponentProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public AdsUseCases_Factory(Provider<AdsComponent> adsComponentProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.adsComponentProvider = adsComponentProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public AdsUseCases get() {
    // Java evaluates arguments left to right, so the ads component provider is always resolved
    // before the config provider.
    return newInstance(adsComponentProvider.get(), configUseCasesProvider.get());
  }

  public static AdsUseCases_Factory create(Provider<AdsComponent> adsComponentProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new AdsUseCases_Factory(adsComponentProvider, configUseCasesProvider);
  }

  public static AdsUseCases newInstance(AdsComponent adsComponent,
      IConfigUseCases configUseCases) {
    return new AdsUseCases(adsComponent, configUseCases);
  }
}
