/*
 * Constructs FeedServerDataSource from four collaborators: a server data source, a server data
 * parser, image-compression use cases and config use cases. create only stores the four providers,
 * and get hands them to provideInstance, which resolves each one and calls the constructor.
 * newFeedServerDataSource is the path for callers that already hold the four objects. Nothing is
 * cached, so each get builds a new data source.
 */
package drug.vokrug.feed.data;

import dagger.internal.Factory;

import drug.vokrug.IServerDataParser;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class FeedServerDataSource_Factory implements Factory<FeedServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  private final Provider<IImageCompressUseCases> imageCompressUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Storing providers rather than values means none of the four dependencies is requested until
   * get is called.
   */
  public FeedServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider,
      Provider<IImageCompressUseCases> imageCompressUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
    this.imageCompressUseCasesProvider = imageCompressUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public FeedServerDataSource get() {
    // get holds no logic of its own, so provideInstance is the single place where construction
    // from providers happens.
    return provideInstance(serverDataSourceProvider, serverDataParserProvider, imageCompressUseCasesProvider, configUseCasesProvider);
  }

  public static FeedServerDataSource provideInstance(Provider<IServerDataSource> serverDataSourceProvider, Provider<IServerDataParser> serverDataParserProvider, Provider<IImageCompressUseCases> imageCompressUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    // The four providers are resolved in this order, and the arguments must stay in the
    // constructor's order: server source, parser, image compression, config. A failure in any get
    // call propagates out before the constructor runs.
    return new FeedServerDataSource(serverDataSourceProvider.get(), serverDataParserProvider.get(), imageCompressUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static FeedServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider,
      Provider<IImageCompressUseCases> imageCompressUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new FeedServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider, imageCompressUseCasesProvider, configUseCasesProvider);
  }

  /**
   * This takes ready instances, so the caller resolves the dependencies and no provider is
   * involved.
   */
  public static FeedServerDataSource newFeedServerDataSource(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser, IImageCompressUseCases imageCompressUseCases,
      IConfigUseCases configUseCases) {
    return new FeedServerDataSource(serverDataSource, serverDataParser, imageCompressUseCases, configUseCases);
  }
}
