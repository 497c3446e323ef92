/*
 * Builds BroadcastTemplatesServerDataSource instances for Dagger from a single provider of the
 * server data source, which get resolves and hands to newInstance.
 */
package drug.vokrug.broadcast.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class BroadcastTemplatesServerDataSource_Factory implements Factory<BroadcastTemplatesServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public BroadcastTemplatesServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public BroadcastTemplatesServerDataSource get() {
    // A new templates source is made on every call, each built with whatever object the provider
    // returns at that moment.
    return newInstance(serverDataSourceProvider.get());
  }

  public static BroadcastTemplatesServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new BroadcastTemplatesServerDataSource_Factory(serverDataSourceProvider);
  }

  public static BroadcastTemplatesServerDataSource newInstance(
      IServerDataSource serverDataSource) {
    return new BroadcastTemplatesServerDataSource(serverDataSource);
  }
}
