/*
 * Dagger factory for StickersRepositoryImpl, which depends on a server data source, a rating data
 * source and config use cases. create() stores three providers in a new factory. get() resolves
 * them and passes the results to newInstance, which calls the constructor. Nothing is cached here,
 * so each get() yields a separate repository.
 */
package drug.vokrug.stickers.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.config.IConfigUseCases;

public final class StickersRepositoryImpl_Factory implements Factory<StickersRepositoryImpl> {
  private final Provider<StickersServerDataSource> serverDataSourceProvider;

  private final Provider<StickersRatingDataSource> stickersRatingDataSourceProvider;

  private final Provider<IConfigUseCases> configRepProvider;

  public StickersRepositoryImpl_Factory(
      Provider<StickersServerDataSource> serverDataSourceProvider,
      Provider<StickersRatingDataSource> stickersRatingDataSourceProvider,
      Provider<IConfigUseCases> configRepProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.stickersRatingDataSourceProvider = stickersRatingDataSourceProvider;
    this.configRepProvider = configRepProvider;
  }

  @Override
  public StickersRepositoryImpl get() {
    // The providers are resolved in the constructor's argument order: server source, rating
    // source, then config. Each one is asked anew on every call.
    return newInstance(
        serverDataSourceProvider.get(),
        stickersRatingDataSourceProvider.get(),
        configRepProvider.get());
  }

  public static StickersRepositoryImpl_Factory create(
      Provider<StickersServerDataSource> serverDataSourceProvider,
      Provider<StickersRatingDataSource> stickersRatingDataSourceProvider,
      Provider<IConfigUseCases> configRepProvider) {
    return new StickersRepositoryImpl_Factory(
        serverDataSourceProvider, stickersRatingDataSourceProvider, configRepProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the repository without going
   * through providers.
   */
  public static StickersRepositoryImpl newInstance(
      StickersServerDataSource serverDataSource,
      StickersRatingDataSource stickersRatingDataSource,
      IConfigUseCases configRep) {
    return new StickersRepositoryImpl(serverDataSource, stickersRatingDataSource, configRep);
  }
}
