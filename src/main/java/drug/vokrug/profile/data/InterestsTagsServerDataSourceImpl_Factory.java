/*
 * Builds InterestsTagsServerDataSourceImpl from a general IServerDataSource. The factory keeps
 * only the provider given to create; each get asks it for the server data source and forwards it
 * to newInstance, so a new data source object wraps whatever instance the provider returns at that
 * moment.
 */
package drug.vokrug.profile.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class InterestsTagsServerDataSourceImpl_Factory implements Factory {
  private final Provider serverDataSourceProvider;

  public InterestsTagsServerDataSourceImpl_Factory(Provider serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static InterestsTagsServerDataSourceImpl_Factory create(
      Provider serverDataSourceProvider) {
    return new InterestsTagsServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static InterestsTagsServerDataSourceImpl newInstance(IServerDataSource serverDataSource) {
    return new InterestsTagsServerDataSourceImpl(serverDataSource);
  }

  @Override
  public InterestsTagsServerDataSourceImpl get() {
    // Casting is required because the provider is declared without a type argument.
    return newInstance((IServerDataSource) serverDataSourceProvider.get());
  }
}
