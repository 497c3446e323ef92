/*
 * Constructs FeedUseCases from six collaborators: an Android Context, the feed repository, user
 * use cases, date-time use cases, config use cases and a common navigator. create and the
 * constructor only store the six providers. get forwards them to provideInstance, which resolves
 * them and builds a new FeedUseCases each time. newFeedUseCases builds one from instances the
 * caller already holds. No result is cached, so any sharing of a FeedUseCases comes from how this
 * factory is wrapped by the component.
 */
package drug.vokrug.feed.domain;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class FeedUseCases_Factory implements Factory<FeedUseCases> {
  /**
   * The Context arrives through a provider like every other dependency, and it is resolved only
   * when a FeedUseCases is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IFeedRepository> feedRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * All six providers are captured without being called, so constructing the factory never
   * triggers their creation.
   */
  public FeedUseCases_Factory(Provider<Context> contextProvider,
      Provider<IFeedRepository> feedRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  @Override
  public FeedUseCases get() {
    // get holds no logic; it passes the fields straight through so that construction lives in one
    // static method.
    return provideInstance(contextProvider, feedRepositoryProvider, userUseCasesProvider, dateTimeUseCasesProvider, configUseCasesProvider, commonNavigatorProvider);
  }

  public static FeedUseCases provideInstance(Provider<Context> contextProvider, Provider<IFeedRepository> feedRepositoryProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IDateTimeUseCases> dateTimeUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<ICommonNavigator> commonNavigatorProvider) {
    // The providers are resolved left to right. The argument order must match the FeedUseCases
    // constructor, and an exception from any provider stops construction.
    return new FeedUseCases(contextProvider.get(), feedRepositoryProvider.get(), userUseCasesProvider.get(), dateTimeUseCasesProvider.get(), configUseCasesProvider.get(), commonNavigatorProvider.get());
  }

  public static FeedUseCases_Factory create(
      Provider<Context> contextProvider,
      Provider<IFeedRepository> feedRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new FeedUseCases_Factory(contextProvider, feedRepositoryProvider, userUseCasesProvider, dateTimeUseCasesProvider, configUseCasesProvider, commonNavigatorProvider);
  }

  /**
   * This path takes resolved objects directly and needs the same argument order as the
   * constructor.
   */
  public static FeedUseCases newFeedUseCases(Context context, IFeedRepository feedRepository,
      IUserUseCases userUseCases, IDateTimeUseCases dateTimeUseCases,
      IConfigUseCases configUseCases, ICommonNavigator commonNavigator) {
    return new FeedUseCases(context, feedRepository, userUseCases, dateTimeUseCases, configUseCases, commonNavigator);
  }
}
