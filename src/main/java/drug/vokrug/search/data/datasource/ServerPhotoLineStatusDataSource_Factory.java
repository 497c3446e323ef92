/*
 * Builds a new ServerPhotoLineStatusDataSource for Dagger on each get() call. It reads the server
 * data source from its one provider and passes it to the constructor through newInstance.
 */
package drug.vokrug.search.data.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class ServerPhotoLineStatusDataSource_Factory implements Factory<ServerPhotoLineStatusDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ServerPhotoLineStatusDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ServerPhotoLineStatusDataSource get() {
    // The provider is asked again on every call, so whether instances share one server data source
    // depends on that provider's binding.
    return newInstance(serverDataSourceProvider.get());
  }

  public static ServerPhotoLineStatusDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ServerPhotoLineStatusDataSource_Factory(serverDataSourceProvider);
  }

  public static ServerPhotoLineStatusDataSource newInstance(
      IServerDataSource serverDataSource) {
    return new ServerPhotoLineStatusDataSource(serverDataSource);
  }
}
