/*
 * Builds FeedMainPresenter instances from an arguments Bundle, the feed use cases and the common
 * navigator. get() delegates to provideInstance, which reads each of the three providers once and
 * calls the constructor, so every get() yields a new presenter. newFeedMainPresenter does the same
 * from values the caller already holds.
 */
package drug.vokrug.feed.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.feed.IFeedUseCases;

import javax.inject.Provider;

public final class FeedMainPresenter_Factory implements Factory<FeedMainPresenter> {
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IFeedUseCases> feedUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public FeedMainPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IFeedUseCases> feedUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.feedUseCasesProvider = feedUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  @Override
  public FeedMainPresenter get() {
    return provideInstance(argumentsProvider, feedUseCasesProvider, commonNavigatorProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are read in constructor-argument
   * order, and a provider that throws stops construction before later providers are read.
   */
  public static FeedMainPresenter provideInstance(Provider<Bundle> argumentsProvider,
      Provider<IFeedUseCases> feedUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new FeedMainPresenter(argumentsProvider.get(), feedUseCasesProvider.get(), commonNavigatorProvider.get());
  }

  public static FeedMainPresenter_Factory create(Provider<Bundle> argumentsProvider,
      Provider<IFeedUseCases> feedUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new FeedMainPresenter_Factory(argumentsProvider, feedUseCasesProvider, commonNavigatorProvider);
  }

  /**
   * Bypasses the providers entirely and passes the values through unchecked, so the caller decides
   * what the presenter receives, including null.
   */
  public static FeedMainPresenter newFeedMainPresenter(Bundle arguments,
      IFeedUseCases feedUseCases, ICommonNavigator commonNavigator) {
    return new FeedMainPresenter(arguments, feedUseCases, commonNavigator);
  }
}
