/*
 * Builds FavoritesRepository from three inputs: a local favorites source, a server favorites
 * source and config use cases. The factory holds one provider per input, and get reads all three
 * in constructor order and passes them to newInstance. Unlike the config input, the two sources
 * are typed as concrete classes, not interfaces.
 */
package drug.vokrug.profile.data.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class FavoritesRepository_Factory implements Factory {
  private final Provider localDataSourceProvider;

  private final Provider serverDataSourceProvider;

  private final Provider configUseCasesProvider;

  /**
   * Parameter order is local source, server source, config; create, newInstance and get all keep
   * that same order.
   */
  public FavoritesRepository_Factory(Provider localDataSourceProvider,
      Provider serverDataSourceProvider, Provider configUseCasesProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static FavoritesRepository_Factory create(Provider localDataSourceProvider,
      Provider serverDataSourceProvider, Provider configUseCasesProvider) {
    return new FavoritesRepository_Factory(localDataSourceProvider, serverDataSourceProvider, configUseCasesProvider);
  }

  public static FavoritesRepository newInstance(FavoriteLocalDataSource localDataSource,
      FavoriteServerDataSource serverDataSource, IConfigUseCases configUseCases) {
    return new FavoritesRepository(localDataSource, serverDataSource, configUseCases);
  }

  @Override
  public FavoritesRepository get() {
    // Each provider is called once per get, so the new repository receives whatever instances the
    // providers return at that moment.
    return newInstance((FavoriteLocalDataSource) localDataSourceProvider.get(), (FavoriteServerDataSource) serverDataSourceProvider.get(), (IConfigUseCases) configUseCasesProvider.get());
  }
}
