/*
 * Creates a BalanceDelegate from config use cases, a string token and games use cases, resolving
 * all three providers again each time get runs.
 */
package drug.vokrug.notifications.inapp.presentation.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.games.IGamesUseCases;

public final class BalanceDelegate_Factory implements Factory {
  private final Provider configUseCasesProvider;

  /**
   * Supplies the String passed as the delegate's kamaToken argument; its value comes entirely from
   * the provider.
   */
  private final Provider kamaTokenProvider;

  private final Provider gamesUseCasesProvider;

  public BalanceDelegate_Factory(Provider configUseCasesProvider,
      Provider kamaTokenProvider, Provider gamesUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.kamaTokenProvider = kamaTokenProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
  }

  @Override
  public BalanceDelegate get() {
    // The casts on the raw providers' results mean a provider of the wrong type fails here with
    // ClassCastException; the providers are read left to right.
    return newInstance((IConfigUseCases) configUseCasesProvider.get(), (String) kamaTokenProvider.get(),
        (IGamesUseCases) gamesUseCasesProvider.get());
  }

  public static BalanceDelegate_Factory create(
      Provider configUseCasesProvider, Provider kamaTokenProvider,
      Provider gamesUseCasesProvider) {
    return new BalanceDelegate_Factory(configUseCasesProvider, kamaTokenProvider, gamesUseCasesProvider);
  }

  public static BalanceDelegate newInstance(IConfigUseCases configUseCases, String kamaToken,
      IGamesUseCases gamesUseCases) {
    return new BalanceDelegate(configUseCases, kamaToken, gamesUseCases);
  }
}
