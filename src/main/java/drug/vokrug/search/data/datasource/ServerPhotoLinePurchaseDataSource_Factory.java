/*
 * Creates a new ServerPhotoLinePurchaseDataSource for Dagger on each get() call. It reads the
 * single server data source from its provider every time and passes it to the constructor through
 * newInstance.
 */
package drug.vokrug.search.data.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class ServerPhotoLinePurchaseDataSource_Factory implements Factory<ServerPhotoLinePurchaseDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ServerPhotoLinePurchaseDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ServerPhotoLinePurchaseDataSource get() {
    return newInstance(serverDataSourceProvider.get());
  }

  public static ServerPhotoLinePurchaseDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ServerPhotoLinePurchaseDataSource_Factory(serverDataSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold the server data source. get() also
   * builds its object through this method.
   */
  public static ServerPhotoLinePurchaseDataSource newInstance(
      IServerDataSource serverDataSource) {
    return new ServerPhotoLinePurchaseDataSource(serverDataSource);
  }
}
