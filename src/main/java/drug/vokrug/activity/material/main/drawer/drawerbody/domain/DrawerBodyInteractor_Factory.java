package drug.vokrug.activity.material.main.drawer.drawerbody.domain;

import ad.c_2;

import dn.a_2;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IStreamFansUseCases;

/**
 * Holds one provider per DrawerBodyInteractor dependency and builds a new interactor on every
 * get(). No interactor is kept between calls.
 */
public final class DrawerBodyInteractor_Factory implements c_2 {
  private final a_2 configUseCasesProvider;

  private final a_2 prefsUseCasesProvider;

  private final a_2 gamesUseCasesProvider;

  private final a_2 fansUseCasesProvider;

  private final a_2 userUseCasesProvider;

  private final a_2 balanceRepositoryProvider;

  public DrawerBodyInteractor_Factory(a_2 configUseCasesProvider,
      a_2 prefsUseCasesProvider,
      a_2 gamesUseCasesProvider, a_2 fansUseCasesProvider,
      a_2 userUseCasesProvider,
      a_2 balanceRepositoryProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
    this.fansUseCasesProvider = fansUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public DrawerBodyInteractor get() {
    // Providers are read in the order config, prefs, games, fans, user, balance, matching the
    // DrawerBodyInteractor constructor. If two providers are swapped, the error shows up at a cast
    // as ClassCastException, not at compile time.
    return newInstance((IConfigUseCases) configUseCasesProvider.get(), (IPrefsUseCases) prefsUseCasesProvider.get(), (IGamesUseCases) gamesUseCasesProvider.get(), (IStreamFansUseCases) fansUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IBalanceRepository) balanceRepositoryProvider.get());
  }

  public static DrawerBodyInteractor_Factory create(a_2 configUseCasesProvider,
      a_2 prefsUseCasesProvider,
      a_2 gamesUseCasesProvider, a_2 fansUseCasesProvider,
      a_2 userUseCasesProvider,
      a_2 balanceRepositoryProvider) {
    return new DrawerBodyInteractor_Factory(configUseCasesProvider, prefsUseCasesProvider, gamesUseCasesProvider, fansUseCasesProvider, userUseCasesProvider, balanceRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller holding the objects can build an interactor
   * without any providers.
   */
  public static DrawerBodyInteractor newInstance(IConfigUseCases configUseCases,
      IPrefsUseCases prefsUseCases, IGamesUseCases gamesUseCases,
      IStreamFansUseCases fansUseCases, IUserUseCases userUseCases,
      IBalanceRepository balanceRepository) {
    return new DrawerBodyInteractor(configUseCases, prefsUseCases, gamesUseCases, fansUseCases, userUseCases, balanceRepository);
  }
}
