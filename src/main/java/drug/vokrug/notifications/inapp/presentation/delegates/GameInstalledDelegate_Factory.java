/*
 * Creates a GameInstalledDelegate from config use cases, a string token, a balance repository and
 * games use cases, reading each of the four providers on every get call, so nothing is cached
 * here.
 */
package drug.vokrug.notifications.inapp.presentation.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.games.IGamesUseCases;

public final class GameInstalledDelegate_Factory implements Factory {
  private final Provider configUseCasesProvider;

  /**
   * Provides the String for the kamaToken argument, the same parameter that
   * BalanceDelegate_Factory fills.
   */
  private final Provider kamaTokenProvider;

  /**
   * Supplies the IBalanceRepository, the one dependency this delegate takes that BalanceDelegate
   * does not.
   */
  private final Provider balanceRepositoryProvider;

  private final Provider gamesUseCasesProvider;

  public GameInstalledDelegate_Factory(Provider configUseCasesProvider,
      Provider kamaTokenProvider, Provider balanceRepositoryProvider,
      Provider gamesUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.kamaTokenProvider = kamaTokenProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
  }

  @Override
  public GameInstalledDelegate get() {
    // Values are cast from raw providers in argument order, and one of the wrong type throws
    // ClassCastException before the delegate is built.
    return newInstance((IConfigUseCases) configUseCasesProvider.get(), (String) kamaTokenProvider.get(),
        (IBalanceRepository) balanceRepositoryProvider.get(), (IGamesUseCases) gamesUseCasesProvider.get());
  }

  public static GameInstalledDelegate_Factory create(
      Provider configUseCasesProvider, Provider kamaTokenProvider,
      Provider balanceRepositoryProvider,
      Provider gamesUseCasesProvider) {
    return new GameInstalledDelegate_Factory(configUseCasesProvider, kamaTokenProvider, balanceRepositoryProvider, gamesUseCasesProvider);
  }

  /**
   * Builds the delegate directly when the caller already has all four values, without going
   * through any provider.
   */
  public static GameInstalledDelegate newInstance(IConfigUseCases configUseCases, String kamaToken,
      IBalanceRepository balanceRepository, IGamesUseCases gamesUseCases) {
    return new GameInstalledDelegate(configUseCases, kamaToken, balanceRepository, gamesUseCases);
  }
}
