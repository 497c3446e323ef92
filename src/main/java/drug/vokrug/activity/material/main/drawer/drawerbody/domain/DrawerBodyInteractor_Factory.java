/*
 * Builds DrawerBodyInteractor instances for Dagger from six providers: config, prefs, games,
 * stream fans, user use cases and the balance repository. get() asks each provider for a value in
 * that fixed order, casts it to the matching interface and passes the six values to newInstance.
 * newInstance calls the constructor with the same argument order. create and the constructor only
 * store providers, so no dependency is resolved until get() runs.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IStreamFansUseCases;

public final class DrawerBodyInteractor_Factory implements Factory {
  private final Provider configUseCasesProvider;

  private final Provider prefsUseCasesProvider;

  private final Provider gamesUseCasesProvider;

  private final Provider fansUseCasesProvider;

  private final Provider userUseCasesProvider;

  private final Provider balanceRepositoryProvider;

  public DrawerBodyInteractor_Factory(Provider configUseCasesProvider,
      Provider prefsUseCasesProvider,
      Provider gamesUseCasesProvider, Provider fansUseCasesProvider,
      Provider userUseCasesProvider,
      Provider balanceRepositoryProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
    this.fansUseCasesProvider = fansUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public DrawerBodyInteractor get() {
    // Each call to get() queries all six providers again and returns a new interactor. A provider
    // of the wrong type fails here with ClassCastException.
    return newInstance((IConfigUseCases) configUseCasesProvider.get(), (IPrefsUseCases) prefsUseCasesProvider.get(), (IGamesUseCases) gamesUseCasesProvider.get(), (IStreamFansUseCases) fansUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IBalanceRepository) balanceRepositoryProvider.get());
  }

  public static DrawerBodyInteractor_Factory create(Provider configUseCasesProvider,
      Provider prefsUseCasesProvider,
      Provider gamesUseCasesProvider, Provider fansUseCasesProvider,
      Provider userUseCasesProvider,
      Provider balanceRepositoryProvider) {
    return new DrawerBodyInteractor_Factory(configUseCasesProvider, prefsUseCasesProvider, gamesUseCasesProvider, fansUseCasesProvider, userUseCasesProvider, balanceRepositoryProvider);
  }

  /**
   * This is static, so callers that already hold the six dependencies can build an interactor
   * without providers. The argument order mirrors the interactor constructor.
   */
  public static DrawerBodyInteractor newInstance(IConfigUseCases configUseCases,
      IPrefsUseCases prefsUseCases, IGamesUseCases gamesUseCases,
      IStreamFansUseCases fansUseCases, IUserUseCases userUseCases,
      IBalanceRepository balanceRepository) {
    return new DrawerBodyInteractor(configUseCases, prefsUseCases, gamesUseCases, fansUseCases, userUseCases, balanceRepository);
  }
}
