/*
 * Creates ServerPhotoLineItemsDataSource objects for Dagger. Every get() call takes a server data
 * source and the user use cases from their providers and passes both to the constructor through
 * newInstance, so no instance is cached here.
 */
package drug.vokrug.search.data.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

public final class ServerPhotoLineItemsDataSource_Factory implements Factory<ServerPhotoLineItemsDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ServerPhotoLineItemsDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ServerPhotoLineItemsDataSource get() {
    // The server data source is fetched first, then the user use cases, in the constructor's
    // parameter order.
    return newInstance(serverDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static ServerPhotoLineItemsDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ServerPhotoLineItemsDataSource_Factory(serverDataSourceProvider, userUseCasesProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static ServerPhotoLineItemsDataSource newInstance(
      IServerDataSource serverDataSource,
      IUserUseCases userUseCases) {
    return new ServerPhotoLineItemsDataSource(serverDataSource, userUseCases);
  }
}
