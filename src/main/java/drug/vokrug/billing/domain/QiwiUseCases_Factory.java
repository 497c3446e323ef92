/*
 * Creates QiwiUseCases from a provider of IQiwiPageBillingRepository. get passes the stored
 * provider to provideInstance, which resolves it and builds a new QiwiUseCases each time. create
 * and the constructor wire a provider in, while newQiwiUseCases accepts a repository that is
 * already resolved.
 */
package drug.vokrug.billing.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QiwiUseCases_Factory implements Factory<QiwiUseCases> {
  private final Provider<IQiwiPageBillingRepository> qiwiPageBillingRepositoryProvider;

  public QiwiUseCases_Factory(Provider<IQiwiPageBillingRepository> qiwiPageBillingRepositoryProvider) {
    this.qiwiPageBillingRepositoryProvider = qiwiPageBillingRepositoryProvider;
  }

  @Override
  public QiwiUseCases get() {
    return provideInstance(qiwiPageBillingRepositoryProvider);
  }

  public static QiwiUseCases provideInstance(
      Provider<IQiwiPageBillingRepository> qiwiPageBillingRepositoryProvider) {
    // The repository is resolved at this call, so the use cases hold whatever the provider returns
    // at that moment.
    return new QiwiUseCases(qiwiPageBillingRepositoryProvider.get());
  }

  public static QiwiUseCases_Factory create(
      Provider<IQiwiPageBillingRepository> qiwiPageBillingRepositoryProvider) {
    return new QiwiUseCases_Factory(qiwiPageBillingRepositoryProvider);
  }

  public static QiwiUseCases newQiwiUseCases(
      IQiwiPageBillingRepository qiwiPageBillingRepository) {
    return new QiwiUseCases(qiwiPageBillingRepository);
  }
}
