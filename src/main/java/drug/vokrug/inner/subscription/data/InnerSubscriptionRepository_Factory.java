/*
 * Dagger factory for InnerSubscriptionRepository: it holds one provider for the server data
 * source, and each get() call obtains that source and constructs a new repository through
 * newInstance.
 */
package drug.vokrug.inner.subscription.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InnerSubscriptionRepository_Factory implements Factory {
  private final Provider serverDataSourceProvider;

  public InnerSubscriptionRepository_Factory(
      Provider serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public InnerSubscriptionRepository get() {
    // Unchecked cast of the raw provider's value; a wrong binding throws ClassCastException here.
    return newInstance((InnerSubscriptionServerDataSource) serverDataSourceProvider.get());
  }

  public static InnerSubscriptionRepository_Factory create(
      Provider serverDataSourceProvider) {
    return new InnerSubscriptionRepository_Factory(serverDataSourceProvider);
  }

  public static InnerSubscriptionRepository newInstance(
      InnerSubscriptionServerDataSource serverDataSource) {
    return new InnerSubscriptionRepository(serverDataSource);
  }
}
