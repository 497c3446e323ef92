/*
 * Builds BroadcastTemplatesRepository instances from three providers: a local templates source, a
 * server templates source and the config use cases. create stores the providers, get resolves each
 * one, and newInstance passes the three objects to the repository constructor in that same order.
 */
package drug.vokrug.broadcast.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

/**
 * The two data-source providers are typed to concrete classes while config is typed to an
 * interface, so the graph must supply those exact source classes.
 */
public final class BroadcastTemplatesRepository_Factory implements Factory<BroadcastTemplatesRepository> {
  private final Provider<BroadcastTemplatesLocalDataSource> localDataSourceProvider;

  private final Provider<BroadcastTemplatesServerDataSource> serverDataSourceProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public BroadcastTemplatesRepository_Factory(
      Provider<BroadcastTemplatesLocalDataSource> localDataSourceProvider,
      Provider<BroadcastTemplatesServerDataSource> serverDataSourceProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public BroadcastTemplatesRepository get() {
    // Resolves local, then server, then config, and returns a new repository on every call.
    return newInstance(localDataSourceProvider.get(), serverDataSourceProvider.get(), configUseCasesProvider.get());
  }

  public static BroadcastTemplatesRepository_Factory create(
      Provider<BroadcastTemplatesLocalDataSource> localDataSourceProvider,
      Provider<BroadcastTemplatesServerDataSource> serverDataSourceProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new BroadcastTemplatesRepository_Factory(localDataSourceProvider, serverDataSourceProvider, configUseCasesProvider);
  }

  public static BroadcastTemplatesRepository newInstance(
      BroadcastTemplatesLocalDataSource localDataSource,
      BroadcastTemplatesServerDataSource serverDataSource, IConfigUseCases configUseCases) {
    return new BroadcastTemplatesRepository(localDataSource, serverDataSource, configUseCases);
  }
}
