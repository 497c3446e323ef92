/*
 * Creates StoriesRepository instances for Dagger from a single IStoriesDataSource Provider.
 * create() wraps the Provider, and get() resolves it and builds the repository through
 * newInstance.
 */
package drug.vokrug.stories.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.stories.data.server.IStoriesDataSource;

public final class StoriesRepository_Factory implements Factory<StoriesRepository> {
  private final Provider<IStoriesDataSource> serverDataSourceProvider;

  public StoriesRepository_Factory(Provider<IStoriesDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public StoriesRepository get() {
    // The data source is requested only here, so each get() yields a new repository, and whether
    // the data source is shared is left to the Provider.
    return newInstance(serverDataSourceProvider.get());
  }

  public static StoriesRepository_Factory create(
      Provider<IStoriesDataSource> serverDataSourceProvider) {
    return new StoriesRepository_Factory(serverDataSourceProvider);
  }

  public static StoriesRepository newInstance(IStoriesDataSource serverDataSource) {
    return new StoriesRepository(serverDataSource);
  }
}
