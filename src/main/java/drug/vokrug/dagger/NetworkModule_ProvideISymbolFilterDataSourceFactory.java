/*
 * Exposes a SymbolFilterServerDataSource as an ISymbolFilterDataSource. Each get call asks
 * dataSourceProvider for an instance and passes it through provideISymbolFilterDataSource, which
 * returns it unchanged once it is confirmed non-null. Whether callers share one instance depends
 * on the provider.
 */
package drug.vokrug.dagger;

import drug.vokrug.symbolfilter.data.SymbolFilterServerDataSource;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;

public final class NetworkModule_ProvideISymbolFilterDataSourceFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider dataSourceProvider;

  public NetworkModule_ProvideISymbolFilterDataSourceFactory(NetworkModule module, javax.inject.Provider dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static NetworkModule_ProvideISymbolFilterDataSourceFactory create(NetworkModule module, javax.inject.Provider dataSourceProvider) {
    return new NetworkModule_ProvideISymbolFilterDataSourceFactory(module, dataSourceProvider);
  }

  public static ISymbolFilterDataSource provideISymbolFilterDataSource(NetworkModule module, SymbolFilterServerDataSource source) {
    // A null from the provider stops here with a NullPointerException rather than reaching the
    // caller as a null dependency.
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }

  @Override
  public ISymbolFilterDataSource get() {
    return provideISymbolFilterDataSource(module, (SymbolFilterServerDataSource) dataSourceProvider.get());
  }
}
