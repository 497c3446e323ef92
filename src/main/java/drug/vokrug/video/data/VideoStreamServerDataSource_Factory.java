/*
 * Builds VideoStreamServerDataSource objects for Dagger. get() pulls a server data source and a
 * parser from the two stored providers and passes them to the constructor. The static helpers
 * either wrap providers in a new factory or build directly from objects already in hand. Nothing
 * is cached, so each get() call returns a new data source.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class VideoStreamServerDataSource_Factory implements Factory<VideoStreamServerDataSource> {
  /**
   * Providers are kept for the factory's lifetime and are resolved only when an instance is built,
   * never at construction.
   */
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> severDataParserProvider;

  public VideoStreamServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> severDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.severDataParserProvider = severDataParserProvider;
  }

  @Override
  public VideoStreamServerDataSource get() {
    // Delegates to provideInstance so the instance path and the static path build the object the
    // same way.
    return provideInstance(serverDataSourceProvider, severDataParserProvider);
  }

  public static VideoStreamServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> severDataParserProvider) {
    return new VideoStreamServerDataSource(
        serverDataSourceProvider.get(), severDataParserProvider.get());
  }

  public static VideoStreamServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> severDataParserProvider) {
    return new VideoStreamServerDataSource_Factory(
        serverDataSourceProvider, severDataParserProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold both dependencies.
   */
  public static VideoStreamServerDataSource newVideoStreamServerDataSource(
      IServerDataSource serverDataSource, IServerDataParser severDataParser) {
    return new VideoStreamServerDataSource(serverDataSource, severDataParser);
  }
}
