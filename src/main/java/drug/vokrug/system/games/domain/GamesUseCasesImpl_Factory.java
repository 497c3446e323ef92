/*
 * Dagger factory that constructs a new GamesUseCasesImpl from user use cases and preference use
 * cases, resolving both providers on every get.
 */
package drug.vokrug.system.games.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class GamesUseCasesImpl_Factory implements Factory<GamesUseCasesImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsProvider;

  public GamesUseCasesImpl_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GamesUseCasesImpl get() {
    return newInstance(userUseCasesProvider.get(), prefsProvider.get());
  }

  /**
   * Only stores the providers, so neither dependency is resolved until get runs.
   */
  public static GamesUseCasesImpl_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    return new GamesUseCasesImpl_Factory(userUseCasesProvider, prefsProvider);
  }

  /**
   * Takes already-resolved values in constructor order, for callers that do not use providers.
   */
  public static GamesUseCasesImpl newInstance(IUserUseCases userUseCases,
      IPrefsUseCases prefsProvider) {
    return new GamesUseCasesImpl(userUseCases, prefsProvider);
  }
}
