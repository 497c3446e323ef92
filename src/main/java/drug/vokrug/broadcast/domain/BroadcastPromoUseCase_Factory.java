/*
 * Builds BroadcastPromoUseCase instances from a config use-case provider and a prefs use-case
 * provider. get resolves both, and newInstance passes them to the constructor, config first and
 * prefs second.
 */
package drug.vokrug.broadcast.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class BroadcastPromoUseCase_Factory implements Factory<BroadcastPromoUseCase> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  public BroadcastPromoUseCase_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public BroadcastPromoUseCase get() {
    // Every call resolves both providers again and returns a new use case, so two calls give two
    // separate objects.
    return newInstance(configUseCasesProvider.get(), prefsUseCasesProvider.get());
  }

  public static BroadcastPromoUseCase_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    return new BroadcastPromoUseCase_Factory(configUseCasesProvider, prefsUseCasesProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly and skip the providers.
   */
  public static BroadcastPromoUseCase newInstance(IConfigUseCases configUseCases,
      IPrefsUseCases prefsUseCases) {
    return new BroadcastPromoUseCase(configUseCases, prefsUseCases);
  }
}
