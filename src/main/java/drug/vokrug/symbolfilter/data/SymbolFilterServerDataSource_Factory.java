/*
 * Dagger factory that wraps a general IServerDataSource into a new SymbolFilterServerDataSource on
 * each get().
 */
package drug.vokrug.symbolfilter.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class SymbolFilterServerDataSource_Factory implements Factory<SymbolFilterServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public SymbolFilterServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public SymbolFilterServerDataSource get() {
    // The server data source is drawn from its provider on each call. Whether calls share one
    // instance depends on that provider's binding, not on this factory.
    return newInstance(serverDataSourceProvider.get());
  }

  public static SymbolFilterServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new SymbolFilterServerDataSource_Factory(serverDataSourceProvider);
  }

  public static SymbolFilterServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new SymbolFilterServerDataSource(serverDataSource);
  }
}
