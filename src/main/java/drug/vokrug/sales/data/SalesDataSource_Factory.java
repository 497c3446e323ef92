/*
 * Builds SalesDataSource objects around a server data source. get() resolves the Provider on each
 * call and constructs a new instance; newSalesDataSource takes the dependency directly.
 */
package drug.vokrug.sales.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class SalesDataSource_Factory implements Factory<SalesDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public SalesDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public SalesDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  /**
   * The Provider is read only here, once per created instance, so nothing is looked up when the
   * factory is made.
   */
  public static SalesDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new SalesDataSource(serverDataSourceProvider.get());
  }

  public static SalesDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new SalesDataSource_Factory(serverDataSourceProvider);
  }

  /**
   * Lets callers with an IServerDataSource in hand build the object without a Provider.
   */
  public static SalesDataSource newSalesDataSource(IServerDataSource serverDataSource) {
    return new SalesDataSource(serverDataSource);
  }
}
