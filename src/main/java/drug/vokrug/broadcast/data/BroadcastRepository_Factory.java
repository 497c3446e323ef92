/*
 * Builds BroadcastRepository instances for Dagger. The factory keeps a provider for the data
 * source; get pulls one data source from it and passes it to newInstance, which calls the
 * constructor.
 */
package drug.vokrug.broadcast.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastRepository_Factory implements Factory<BroadcastRepository> {
  private final Provider<IBroadcastDataSource> broadcastDataSourceProvider;

  public BroadcastRepository_Factory(Provider<IBroadcastDataSource> broadcastDataSourceProvider) {
    this.broadcastDataSourceProvider = broadcastDataSourceProvider;
  }

  @Override
  public BroadcastRepository get() {
    // Each call constructs a new repository, so the factory itself keeps no instance between
    // calls.
    return newInstance(broadcastDataSourceProvider.get());
  }

  public static BroadcastRepository_Factory create(
      Provider<IBroadcastDataSource> broadcastDataSourceProvider) {
    return new BroadcastRepository_Factory(broadcastDataSourceProvider);
  }

  public static BroadcastRepository newInstance(IBroadcastDataSource broadcastDataSource) {
    return new BroadcastRepository(broadcastDataSource);
  }
}
