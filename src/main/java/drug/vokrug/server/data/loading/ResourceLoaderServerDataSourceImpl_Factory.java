/*
 * Dagger factory that builds a ResourceLoaderServerDataSourceImpl around an IServerDataSource,
 * creating a new instance on each get() call.
 */
package drug.vokrug.server.data.loading;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class ResourceLoaderServerDataSourceImpl_Factory implements Factory<ResourceLoaderServerDataSourceImpl> {
  /**
   * Typed to the IServerDataSource interface, so the binding in the graph chooses the concrete
   * server data source, not this factory.
   */
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ResourceLoaderServerDataSourceImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider) {  
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static ResourceLoaderServerDataSourceImpl_Factory create(Provider<IServerDataSource> serverDataSourceProvider) {
    return new ResourceLoaderServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependency.
   */
  public static ResourceLoaderServerDataSourceImpl newInstance(IServerDataSource serverDataSource) {
    return new ResourceLoaderServerDataSourceImpl(serverDataSource);
  }

  @Override
  public ResourceLoaderServerDataSourceImpl get() {
    return newInstance(serverDataSourceProvider.get());
  }
}
