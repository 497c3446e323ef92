/*
 * Builds FeedPostPresenter instances from an arguments Bundle, the feed and user use cases, the
 * common navigator and the feed navigator. get() goes through provideInstance, which reads each of
 * the five providers once and passes the values to the constructor, so each get() produces a
 * separate presenter. create wraps the providers in a new factory, and newFeedPostPresenter builds
 * a presenter from values the caller already holds.
 */
package drug.vokrug.feed.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.feed.IFeedNavigator;
import drug.vokrug.feed.IFeedUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class FeedPostPresenter_Factory implements Factory<FeedPostPresenter> {
  /**
   * Supplies the screen arguments, and this factory does not check which keys the Bundle holds.
   */
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IFeedUseCases> feedUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IFeedNavigator> feedNavigatorProvider;

  public FeedPostPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IFeedUseCases> feedUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IFeedNavigator> feedNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.feedUseCasesProvider = feedUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.feedNavigatorProvider = feedNavigatorProvider;
  }

  @Override
  public FeedPostPresenter get() {
    return provideInstance(argumentsProvider, feedUseCasesProvider, userUseCasesProvider, commonNavigatorProvider, feedNavigatorProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are read in constructor-argument
   * order, and a failing provider stops construction before later providers are read.
   */
  public static FeedPostPresenter provideInstance(Provider<Bundle> argumentsProvider,
      Provider<IFeedUseCases> feedUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IFeedNavigator> feedNavigatorProvider) {
    return new FeedPostPresenter(argumentsProvider.get(), feedUseCasesProvider.get(), userUseCasesProvider.get(), commonNavigatorProvider.get(), feedNavigatorProvider.get());
  }

  public static FeedPostPresenter_Factory create(Provider<Bundle> argumentsProvider,
      Provider<IFeedUseCases> feedUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IFeedNavigator> feedNavigatorProvider) {
    return new FeedPostPresenter_Factory(argumentsProvider, feedUseCasesProvider, userUseCasesProvider, commonNavigatorProvider, feedNavigatorProvider);
  }

  /**
   * No provider is involved: the arguments go to the constructor exactly as given, with no null
   * checks in this method.
   */
  public static FeedPostPresenter newFeedPostPresenter(Bundle arguments,
      IFeedUseCases feedUseCases, IUserUseCases userUseCases, ICommonNavigator commonNavigator,
      IFeedNavigator feedNavigator) {
    return new FeedPostPresenter(arguments, feedUseCases, userUseCases, commonNavigator, feedNavigator);
  }
}
