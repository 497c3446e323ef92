/*
 * Builds InAppPurchaseServerDataSource for Dagger from two dependencies: an IServerDataSource and
 * an IServerDataParser. Each comes from its own provider, which the factory keeps. On every get()
 * the factory pulls one value from each provider and passes both to newInstance, which forwards
 * them to the constructor in the same order.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class InAppPurchaseServerDataSource_Factory implements Factory<InAppPurchaseServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  public InAppPurchaseServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public InAppPurchaseServerDataSource get() {
    // Java evaluates arguments left to right, so the server data source provider runs before the
    // parser provider. Any side effects of the two providers happen in that order.
    return newInstance(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  /**
   * Each call returns a new factory. Two factories built from the same providers still produce
   * separate data source instances.
   */
  public static InAppPurchaseServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    return new InAppPurchaseServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static InAppPurchaseServerDataSource newInstance(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    return new InAppPurchaseServerDataSource(serverDataSource, serverDataParser);
  }
}
