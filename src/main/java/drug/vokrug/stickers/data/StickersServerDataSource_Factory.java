/*
 * Dagger factory that builds a StickersServerDataSource around an IServerDataSource. create()
 * wraps a provider in a new factory. get() resolves the provider and hands the result to
 * newInstance, giving a new data source on each call.
 */
package drug.vokrug.stickers.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.server.data.IServerDataSource;

public final class StickersServerDataSource_Factory implements Factory<StickersServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public StickersServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public StickersServerDataSource get() {
    // The provider is queried on each call, so any sharing of the underlying server source comes
    // from the provider's scoping.
    return newInstance(serverDataSourceProvider.get());
  }

  public static StickersServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new StickersServerDataSource_Factory(serverDataSourceProvider);
  }

  public static StickersServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new StickersServerDataSource(serverDataSource);
  }
}
