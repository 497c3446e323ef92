package drug.vokrug.notifications.inapp.presentation.delegates;

import ad.c_2;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.games.IGamesUseCases;

/**
 * Each get call builds a new BalanceDelegate and requests all three dependencies again.
 */
public final class BalanceDelegate_Factory implements c_2 {
  private final a_2 configUseCasesProvider;

  /**
   * The kama token is supplied as a plain String.
   */
  private final a_2 kamaTokenProvider;

  private final a_2 gamesUseCasesProvider;

  public BalanceDelegate_Factory(a_2 configUseCasesProvider,
      a_2 kamaTokenProvider, a_2 gamesUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.kamaTokenProvider = kamaTokenProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
  }

  @Override
  public BalanceDelegate get() {
    // The three providers share one type, so a wrong order in create is only caught by these casts
    // at get time.
    return newInstance((IConfigUseCases) configUseCasesProvider.get(), (String) kamaTokenProvider.get(),
        (IGamesUseCases) gamesUseCasesProvider.get());
  }

  public static BalanceDelegate_Factory create(
      a_2 configUseCasesProvider, a_2 kamaTokenProvider,
      a_2 gamesUseCasesProvider) {
    return new BalanceDelegate_Factory(configUseCasesProvider, kamaTokenProvider, gamesUseCasesProvider);
  }

  public static BalanceDelegate newInstance(IConfigUseCases configUseCases, String kamaToken,
      IGamesUseCases gamesUseCases) {
    return new BalanceDelegate(configUseCases, kamaToken, gamesUseCases);
  }
}
