/*
 * Builds FeedInterestUseCases on top of the general IFeedUseCases. get delegates to
 * provideInstance, which resolves the stored provider and constructs a new object, and
 * newFeedInterestUseCases does the same from an instance the caller already has.
 */
package drug.vokrug.feed.domain;

import dagger.internal.Factory;

import drug.vokrug.feed.IFeedUseCases;

import javax.inject.Provider;

public final class FeedInterestUseCases_Factory implements Factory<FeedInterestUseCases> {
  private final Provider<IFeedUseCases> feedUseCasesProvider;

  public FeedInterestUseCases_Factory(Provider<IFeedUseCases> feedUseCasesProvider) {
    // Only the provider is kept, so IFeedUseCases is requested lazily on each get.
    this.feedUseCasesProvider = feedUseCasesProvider;
  }

  @Override
  public FeedInterestUseCases get() {
    return provideInstance(feedUseCasesProvider);
  }

  public static FeedInterestUseCases provideInstance(
      Provider<IFeedUseCases> feedUseCasesProvider) {
    // Every call constructs a new FeedInterestUseCases. Whether those objects share one
    // IFeedUseCases depends only on how that provider is bound.
    return new FeedInterestUseCases(feedUseCasesProvider.get());
  }

  public static FeedInterestUseCases_Factory create(
      Provider<IFeedUseCases> feedUseCasesProvider) {
    return new FeedInterestUseCases_Factory(feedUseCasesProvider);
  }

  public static FeedInterestUseCases newFeedInterestUseCases(IFeedUseCases feedUseCases) {
    return new FeedInterestUseCases(feedUseCases);
  }
}
