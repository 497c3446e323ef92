/*
 * Builds PaidServiceRepository for Dagger. The factory keeps a provider of
 * IPaidServiceServerDataSource, and each get() takes one value from it and passes it to
 * newInstance, which wraps it in a new repository.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaidServiceRepository_Factory implements Factory<PaidServiceRepository> {
  private final Provider<IPaidServiceServerDataSource> serverDataSourceProvider;

  public PaidServiceRepository_Factory(
      Provider<IPaidServiceServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public PaidServiceRepository get() {
    // A new repository is created on every call, so callers that need one shared instance must
    // rely on scoping outside this class.
    return newInstance(serverDataSourceProvider.get());
  }

  public static PaidServiceRepository_Factory create(
      Provider<IPaidServiceServerDataSource> serverDataSourceProvider) {
    return new PaidServiceRepository_Factory(serverDataSourceProvider);
  }

  public static PaidServiceRepository newInstance(
      IPaidServiceServerDataSource serverDataSource) {
    return new PaidServiceRepository(serverDataSource);
  }
}
