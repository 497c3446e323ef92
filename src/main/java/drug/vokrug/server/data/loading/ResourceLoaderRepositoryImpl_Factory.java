/*
 * Dagger factory for ResourceLoaderRepositoryImpl, which it wires from two sources: a server-side
 * data source and a local one, each requested through its interface type rather than a concrete
 * class. On get() both providers are queried and the results are passed straight into the
 * constructor, giving a new repository on each call.
 */
package drug.vokrug.server.data.loading;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceLoaderRepositoryImpl_Factory implements Factory<ResourceLoaderRepositoryImpl> {
  private final Provider<IResourceLoaderServerDataSource> serverDataSourceProvider;

  private final Provider<IResourceLoaderLocalDataSource> localDataSourceProvider;

  public ResourceLoaderRepositoryImpl_Factory(Provider<IResourceLoaderServerDataSource> serverDataSourceProvider, Provider<IResourceLoaderLocalDataSource> localDataSourceProvider) {  
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static ResourceLoaderRepositoryImpl_Factory create(Provider<IResourceLoaderServerDataSource> serverDataSourceProvider, Provider<IResourceLoaderLocalDataSource> localDataSourceProvider) {
    return new ResourceLoaderRepositoryImpl_Factory(serverDataSourceProvider, localDataSourceProvider);
  }

  /**
   * The server source comes first and the local one second; swapping them would not compile
   * because the parameter types differ.
   */
  public static ResourceLoaderRepositoryImpl newInstance(IResourceLoaderServerDataSource serverDataSource, IResourceLoaderLocalDataSource localDataSource) {
    return new ResourceLoaderRepositoryImpl(serverDataSource, localDataSource);
  }

  @Override
  public ResourceLoaderRepositoryImpl get() {
    return newInstance(serverDataSourceProvider.get(), localDataSourceProvider.get());
  }
}
