/*
 * Builds FavoriteServerDataSource from a server data source and a server data parser. create keeps
 * both providers, and get reads one value from each, in that order, and passes them to
 * newInstance, which calls the constructor. Every get creates a new data source, while sharing of
 * the two inputs is left to the providers.
 */
package drug.vokrug.profile.data.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class FavoriteServerDataSource_Factory implements Factory {
  private final Provider serverDataSourceProvider;

  private final Provider serverDataParserProvider;

  public FavoriteServerDataSource_Factory(Provider serverDataSourceProvider,
      Provider serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  public static FavoriteServerDataSource_Factory create(Provider serverDataSourceProvider,
      Provider serverDataParserProvider) {
    return new FavoriteServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static FavoriteServerDataSource newInstance(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    return new FavoriteServerDataSource(serverDataSource, serverDataParser);
  }

  @Override
  public FavoriteServerDataSource get() {
    // Argument order must match the constructor: server data source first, parser second.
    return newInstance((IServerDataSource) serverDataSourceProvider.get(), (IServerDataParser) serverDataParserProvider.get());
  }
}
