/*
 * Builds QiwiPaymentRepository for Dagger. Its dependency is the concrete
 * QiwiPaymentServerDataSource class rather than an interface. The factory keeps a provider of that
 * class, and each get() passes one value from it to newInstance.
 */
package drug.vokrug.billing.data.qiwi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QiwiPaymentRepository_Factory implements Factory<QiwiPaymentRepository> {
  private final Provider<QiwiPaymentServerDataSource> serverDataSourceProvider;

  public QiwiPaymentRepository_Factory(
      Provider<QiwiPaymentServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public QiwiPaymentRepository get() {
    // Each call creates a new repository around whatever instance the provider returns.
    return newInstance(serverDataSourceProvider.get());
  }

  public static QiwiPaymentRepository_Factory create(
      Provider<QiwiPaymentServerDataSource> serverDataSourceProvider) {
    return new QiwiPaymentRepository_Factory(serverDataSourceProvider);
  }

  public static QiwiPaymentRepository newInstance(
      QiwiPaymentServerDataSource serverDataSource) {
    return new QiwiPaymentRepository(serverDataSource);
  }
}
