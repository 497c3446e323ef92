/*
 * Dagger members injector that assigns a dynamic feature installer, the auth storage and the games
 * use cases directly to GamesLoadFragment's fields. injectMembers resolves and sets them in that
 * fixed order, so an exception from one provider leaves the later fields unset. create only stores
 * the providers, so nothing is resolved until injectMembers runs.
 */
package drug.vokrug.system.games.presentation;

import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.system.auth.AuthStorage;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GamesLoadFragment_MembersInjector implements MembersInjector<GamesLoadFragment> {
  private final Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<IGamesUseCases> gamesUseCasesProvider;

  public GamesLoadFragment_MembersInjector(
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider,
      Provider<AuthStorage> authStorageProvider, Provider<IGamesUseCases> gamesUseCasesProvider) {
    this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
    this.authStorageProvider = authStorageProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
  }

  public static MembersInjector<GamesLoadFragment> create(
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider) {
    return new GamesLoadFragment_MembersInjector(dynamicFeatureInstallerProvider, authStorageProvider, gamesUseCasesProvider);
  }

  @Override
  public void injectMembers(GamesLoadFragment instance) {
    // The installer is resolved and assigned before the storage and use cases are requested.
    injectDynamicFeatureInstaller(instance, dynamicFeatureInstallerProvider.get());
    injectAuthStorage(instance, authStorageProvider.get());
    injectGamesUseCases(instance, gamesUseCasesProvider.get());
  }

  public static void injectDynamicFeatureInstaller(GamesLoadFragment instance,
      IDynamicFeatureInstaller dynamicFeatureInstaller) {
    instance.dynamicFeatureInstaller=dynamicFeatureInstaller;
  }

  /**
   * Each static setter writes one field and can be called on its own, without the providers; the
   * field must therefore be visible to this package.
   */
  public static void injectAuthStorage(GamesLoadFragment instance, AuthStorage authStorage) {
    instance.authStorage=authStorage;
  }

  public static void injectGamesUseCases(GamesLoadFragment instance,
      IGamesUseCases gamesUseCases) {
    instance.gamesUseCases=gamesUseCases;
  }
}
