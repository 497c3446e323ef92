/*
 * Builds QiwiPageBillingRepository objects from a provider of its server data source. get
 * delegates to provideInstance, which reads the provider on each call and passes the result to the
 * constructor, so every get returns a new repository. create wraps a provider in a factory, while
 * newQiwiPageBillingRepository takes a data source directly.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QiwiPageBillingRepository_Factory implements Factory<QiwiPageBillingRepository> {
  private final Provider<IQiwiPageServerDataSource> serverDataSourceProvider;

  public QiwiPageBillingRepository_Factory(
      Provider<IQiwiPageServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public QiwiPageBillingRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static QiwiPageBillingRepository provideInstance(
      Provider<IQiwiPageServerDataSource> serverDataSourceProvider) {
    // The provider is read here at request time, not in the factory constructor, so the data
    // source is only resolved when a repository is actually asked for.
    return new QiwiPageBillingRepository(serverDataSourceProvider.get());
  }

  public static QiwiPageBillingRepository_Factory create(
      Provider<IQiwiPageServerDataSource> serverDataSourceProvider) {
    return new QiwiPageBillingRepository_Factory(serverDataSourceProvider);
  }

  public static QiwiPageBillingRepository newQiwiPageBillingRepository(
      IQiwiPageServerDataSource serverDataSource) {
    return new QiwiPageBillingRepository(serverDataSource);
  }
}
