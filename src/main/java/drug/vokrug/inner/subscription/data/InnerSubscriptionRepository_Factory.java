package drug.vokrug.inner.subscription.data;

import ad.c_2;

import dn.a_2;

/**
 * Each get() resolves the data source again and returns a new InnerSubscriptionRepository.
 */
public final class InnerSubscriptionRepository_Factory implements c_2 {
  private final a_2 serverDataSourceProvider;

  public InnerSubscriptionRepository_Factory(
      a_2 serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public InnerSubscriptionRepository get() {
    // An object that is not an InnerSubscriptionServerDataSource fails here with
    // ClassCastException.
    return newInstance((InnerSubscriptionServerDataSource) serverDataSourceProvider.get());
  }

  public static InnerSubscriptionRepository_Factory create(
      a_2 serverDataSourceProvider) {
    return new InnerSubscriptionRepository_Factory(serverDataSourceProvider);
  }

  public static InnerSubscriptionRepository newInstance(
      InnerSubscriptionServerDataSource serverDataSource) {
    return new InnerSubscriptionRepository(serverDataSource);
  }
}
