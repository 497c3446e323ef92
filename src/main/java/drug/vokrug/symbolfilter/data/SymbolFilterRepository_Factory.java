/*
 * Dagger factory that builds a SymbolFilterRepository around one symbol filter data source. It
 * asks the provider anew on each get().
 */
package drug.vokrug.symbolfilter.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;

public final class SymbolFilterRepository_Factory implements Factory<SymbolFilterRepository> {
  /**
   * Typed to the ISymbolFilterDataSource interface, so the repository gets whichever
   * implementation the graph binds, whatever the field's name suggests.
   */
  private final Provider<ISymbolFilterDataSource> serverDataSourceProvider;

  public SymbolFilterRepository_Factory(Provider<ISymbolFilterDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public SymbolFilterRepository get() {
    return newInstance(serverDataSourceProvider.get());
  }

  public static SymbolFilterRepository_Factory create(
      Provider<ISymbolFilterDataSource> serverDataSourceProvider) {
    return new SymbolFilterRepository_Factory(serverDataSourceProvider);
  }

  public static SymbolFilterRepository newInstance(
      ISymbolFilterDataSource serverDataSource) {
    return new SymbolFilterRepository(serverDataSource);
  }
}
