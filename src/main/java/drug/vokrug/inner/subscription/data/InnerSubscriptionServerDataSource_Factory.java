/*
 * Dagger factory that wraps an IServerDataSource into an InnerSubscriptionServerDataSource; get()
 * asks the stored provider for the server source on every call and constructs a new
 * InnerSubscriptionServerDataSource through newInstance.
 */
package drug.vokrug.inner.subscription.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class InnerSubscriptionServerDataSource_Factory implements Factory {
  private final Provider serverDataSourceProvider;

  public InnerSubscriptionServerDataSource_Factory(
      Provider serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public InnerSubscriptionServerDataSource get() {
    // The provider is raw, so a binding of another type fails at this cast rather than at compile
    // time.
    return newInstance((IServerDataSource) serverDataSourceProvider.get());
  }

  public static InnerSubscriptionServerDataSource_Factory create(
      Provider serverDataSourceProvider) {
    return new InnerSubscriptionServerDataSource_Factory(serverDataSourceProvider);
  }

  public static InnerSubscriptionServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new InnerSubscriptionServerDataSource(serverDataSource);
  }
}
