/*
 * Dagger factory that builds StreamFansServerDataSource from a server data source and a server
 * data parser. get reads both providers on each call and passes their values to newInstance, which
 * calls the constructor directly.
 */
package drug.vokrug.video.data.server;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class StreamFansServerDataSource_Factory implements Factory<StreamFansServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  public StreamFansServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    // Only stores the providers; neither is called before get.
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public StreamFansServerDataSource get() {
    // Builds a new instance on every call, with the server source first and the parser second, the
    // same order that newInstance expects.
    return newInstance(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  public static StreamFansServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    // Static shortcut that is equivalent to the constructor.
    return new StreamFansServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static StreamFansServerDataSource newInstance(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    // Direct construction that bypasses providers, for callers that already hold both
    // dependencies.
    return new StreamFansServerDataSource(serverDataSource, serverDataParser);
  }
}
