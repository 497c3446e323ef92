/*
 * Builds FeedSubscriptionUseCases from an IFeedUseCases dependency. get passes the stored provider
 * to provideInstance, which resolves it and constructs the object, and newFeedSubscriptionUseCases
 * accepts an already resolved instance. This mirrors the interest factory, with the same single
 * dependency.
 */
package drug.vokrug.feed.domain;

import dagger.internal.Factory;

import drug.vokrug.feed.IFeedUseCases;

import javax.inject.Provider;

public final class FeedSubscriptionUseCases_Factory implements Factory<FeedSubscriptionUseCases> {
  private final Provider<IFeedUseCases> feedUseCasesProvider;

  public FeedSubscriptionUseCases_Factory(Provider<IFeedUseCases> feedUseCasesProvider) {
    // The constructor stores the provider and resolves nothing yet.
    this.feedUseCasesProvider = feedUseCasesProvider;
  }

  @Override
  public FeedSubscriptionUseCases get() {
    return provideInstance(feedUseCasesProvider);
  }

  public static FeedSubscriptionUseCases provideInstance(
      Provider<IFeedUseCases> feedUseCasesProvider) {
    // A new FeedSubscriptionUseCases is built per call. Sharing of the underlying IFeedUseCases is
    // decided by the provider's binding, not here.
    return new FeedSubscriptionUseCases(feedUseCasesProvider.get());
  }

  public static FeedSubscriptionUseCases_Factory create(
      Provider<IFeedUseCases> feedUseCasesProvider) {
    return new FeedSubscriptionUseCases_Factory(feedUseCasesProvider);
  }

  public static FeedSubscriptionUseCases newFeedSubscriptionUseCases(IFeedUseCases feedUseCases) {
    return new FeedSubscriptionUseCases(feedUseCases);
  }
}
