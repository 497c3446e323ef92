/*
 * Produces ServerSearchUsersDataSource objects for Dagger. Each get() call asks the server data
 * source provider, then the server data parser provider, for a value and passes both to the
 * constructor through newInstance, yielding a new object per call.
 */
package drug.vokrug.search.data.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class ServerSearchUsersDataSource_Factory implements Factory<ServerSearchUsersDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  /**
   * Both providers are kept for the factory's lifetime and are only queried inside get(), never
   * here.
   */
  public ServerSearchUsersDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public ServerSearchUsersDataSource get() {
    return newInstance(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  public static ServerSearchUsersDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    return new ServerSearchUsersDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  /**
   * Constructs the data source directly from two ready dependencies, with no provider involved.
   */
  public static ServerSearchUsersDataSource newInstance(
      IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    return new ServerSearchUsersDataSource(serverDataSource, serverDataParser);
  }
}
