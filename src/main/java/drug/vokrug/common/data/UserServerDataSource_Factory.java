/*
 * Builds UserServerDataSource objects for the Dagger injection graph. Each get() pulls one
 * IServerDataSource and one IServerDataParser from their providers and passes them to the
 * constructor, so every call yields a new UserServerDataSource.
 */
package drug.vokrug.common.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class UserServerDataSource_Factory implements Factory<UserServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  public UserServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public UserServerDataSource get() {
    // Java evaluates arguments left to right, so the data source provider is asked before the
    // parser provider. Whether those dependencies are shared depends on how each provider is
    // scoped.
    return newInstance(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  public static UserServerDataSource_Factory create(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    return new UserServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static UserServerDataSource newInstance(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    return new UserServerDataSource(serverDataSource, serverDataParser);
  }
}
