/*
 * Builds GiftsServerDataSource for Dagger from two dependencies, an IServerDataSource and an
 * IServerDataParser, each taken from its own stored provider. get reads the server data source
 * provider first, then the parser provider, and passes both to newInstance, which calls the
 * constructor.
 */
package drug.vokrug.gifts.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class GiftsServerDataSource_Factory implements Factory<GiftsServerDataSource> {
  private final Provider serverDataSourceProvider;

  private final Provider serverDataParserProvider;

  public GiftsServerDataSource_Factory(Provider serverDataSourceProvider,
      Provider serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public GiftsServerDataSource get() {
    // The providers are raw, so both results are cast; a provider yielding the wrong type throws
    // ClassCastException here.
    return newInstance((IServerDataSource) serverDataSourceProvider.get(), (IServerDataParser) serverDataParserProvider.get());
  }

  public static GiftsServerDataSource_Factory create(Provider serverDataSourceProvider,
      Provider serverDataParserProvider) {
    return new GiftsServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static GiftsServerDataSource newInstance(IServerDataSource serverDataSource,
      IServerDataParser iServerDataParser) {
    return new GiftsServerDataSource(serverDataSource, iServerDataParser);
  }
}
