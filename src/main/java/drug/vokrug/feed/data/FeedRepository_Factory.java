/*
 * Builds a FeedRepository around an IFeedDataSource. get passes the stored provider to
 * provideInstance, which resolves it and calls the constructor, while newFeedRepository takes a
 * data source that is already resolved.
 */
package drug.vokrug.feed.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepository_Factory implements Factory<FeedRepository> {
  private final Provider<IFeedDataSource> feedDataSourceProvider;

  public FeedRepository_Factory(Provider<IFeedDataSource> feedDataSourceProvider) {
    this.feedDataSourceProvider = feedDataSourceProvider;
  }

  @Override
  public FeedRepository get() {
    return provideInstance(feedDataSourceProvider);
  }

  public static FeedRepository provideInstance(Provider<IFeedDataSource> feedDataSourceProvider) {
    // The data source is fetched at this moment, and a new repository is constructed on every
    // call; this class caches neither.
    return new FeedRepository(feedDataSourceProvider.get());
  }

  public static FeedRepository_Factory create(
      Provider<IFeedDataSource> feedDataSourceProvider) {
    return new FeedRepository_Factory(feedDataSourceProvider);
  }

  /**
   * This skips the provider, so the caller controls exactly which data source the repository
   * wraps.
   */
  public static FeedRepository newFeedRepository(IFeedDataSource feedDataSource) {
    return new FeedRepository(feedDataSource);
  }
}
