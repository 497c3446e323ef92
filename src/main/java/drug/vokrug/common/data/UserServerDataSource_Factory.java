package drug.vokrug.common.data;

import ad.c_2;

import dn.a_2;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

/**
 * Builds UserServerDataSource from two stored dependency sources. Nothing is resolved until get()
 * is called.
 */
public final class UserServerDataSource_Factory implements c_2<UserServerDataSource> {
  private final a_2<IServerDataSource> serverDataSourceProvider;

  private final a_2<IServerDataParser> serverDataParserProvider;

  public UserServerDataSource_Factory(a_2<IServerDataSource> serverDataSourceProvider,
      a_2<IServerDataParser> serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public UserServerDataSource get() {
    // Each call asks both sources again and returns a new UserServerDataSource, so two calls never
    // give the same object.
    return newInstance(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  public static UserServerDataSource_Factory create(a_2<IServerDataSource> serverDataSourceProvider,
      a_2<IServerDataParser> serverDataParserProvider) {
    return new UserServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static UserServerDataSource newInstance(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    return new UserServerDataSource(serverDataSource, serverDataParser);
  }
}
