/*
 * Dagger factory that builds VideoStreamServerDataSource from a server data source and a server
 * data parser. get reads both providers on every call and hands the values to newInstance, which
 * calls the constructor, so each call yields a new data source.
 */
package drug.vokrug.video.data.server;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class VideoStreamServerDataSource_Factory implements Factory<VideoStreamServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  public VideoStreamServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    // Only stores the providers; neither is queried until get runs.
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public VideoStreamServerDataSource get() {
    // The server source comes before the parser, which matches the order of the newInstance and
    // constructor parameters.
    return newInstance(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  public static VideoStreamServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    // Static shortcut that is equivalent to calling the constructor with the same two providers.
    return new VideoStreamServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static VideoStreamServerDataSource newInstance(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    // Direct construction that bypasses providers, for callers that already hold both
    // dependencies.
    return new VideoStreamServerDataSource(serverDataSource, serverDataParser);
  }
}
