/*
 * Builds SalesRepository objects on top of a SalesDataSource. get() resolves the Provider and
 * creates a new repository on every call; newSalesRepository accepts the data source directly.
 */
package drug.vokrug.sales.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesRepository_Factory implements Factory<SalesRepository> {
  /**
   * Despite its name, this supplies a SalesDataSource, the type the repository constructor takes.
   */
  private final Provider<SalesDataSource> serverDataSourceProvider;

  public SalesRepository_Factory(Provider<SalesDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public SalesRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static SalesRepository provideInstance(
      Provider<SalesDataSource> serverDataSourceProvider) {
    return new SalesRepository(serverDataSourceProvider.get());
  }

  public static SalesRepository_Factory create(
      Provider<SalesDataSource> serverDataSourceProvider) {
    return new SalesRepository_Factory(serverDataSourceProvider);
  }

  public static SalesRepository newSalesRepository(SalesDataSource serverDataSource) {
    return new SalesRepository(serverDataSource);
  }
}
