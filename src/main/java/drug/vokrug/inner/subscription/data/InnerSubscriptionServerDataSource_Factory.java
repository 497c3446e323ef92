package drug.vokrug.inner.subscription.data;

import ad.c_2;

import dn.a_2;

import drug.vokrug.server.data.IServerDataSource;

/**
 * Wraps an IServerDataSource. Each get() builds a new InnerSubscriptionServerDataSource.
 */
public final class InnerSubscriptionServerDataSource_Factory implements c_2 {
  private final a_2 serverDataSourceProvider;

  public InnerSubscriptionServerDataSource_Factory(
      a_2 serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public InnerSubscriptionServerDataSource get() {
    // A supplied object of the wrong type fails here with ClassCastException.
    return newInstance((IServerDataSource) serverDataSourceProvider.get());
  }

  public static InnerSubscriptionServerDataSource_Factory create(
      a_2 serverDataSourceProvider) {
    return new InnerSubscriptionServerDataSource_Factory(serverDataSourceProvider);
  }

  public static InnerSubscriptionServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new InnerSubscriptionServerDataSource(serverDataSource);
  }
}
