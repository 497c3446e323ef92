/*
 * Builds BroadcastServerDataSource instances from two providers, one for the server data source
 * and one for the parser. get asks both providers and passes the pair to newInstance, which can
 * also be called directly when the caller already holds both objects.
 */
package drug.vokrug.broadcast.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class BroadcastServerDataSource_Factory implements Factory<BroadcastServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  public BroadcastServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public BroadcastServerDataSource get() {
    // Asks the server source provider first, then the parser provider, and builds a fresh data
    // source on each call.
    return newInstance(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  public static BroadcastServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    return new BroadcastServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static BroadcastServerDataSource newInstance(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    return new BroadcastServerDataSource(serverDataSource, serverDataParser);
  }
}
