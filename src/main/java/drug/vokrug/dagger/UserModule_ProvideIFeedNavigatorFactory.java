/*
 * Supplies an IFeedNavigator to Dagger by passing the FeedNavigator from navigatorProvider to
 * UserModule's provideIFeedNavigator and returning the result. The call path runs get, then
 * provideInstance, then the static proxy. A component can call create once and then get for each
 * request, or it can call the static methods directly.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.feed.IFeedNavigator;
import drug.vokrug.navigation.FeedNavigator;

import javax.inject.Provider;

public final class UserModule_ProvideIFeedNavigatorFactory implements Factory<IFeedNavigator> {
  private final UserModule module;

  private final Provider<FeedNavigator> navigatorProvider;

  public UserModule_ProvideIFeedNavigatorFactory(UserModule module,
      Provider<FeedNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Nothing is cached here: each call asks navigatorProvider again and calls the module again.
   */
  @Override
  public IFeedNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IFeedNavigator provideInstance(UserModule module,
      Provider<FeedNavigator> navigatorProvider) {
    return proxyProvideIFeedNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIFeedNavigatorFactory create(UserModule module,
      Provider<FeedNavigator> navigatorProvider) {
    return new UserModule_ProvideIFeedNavigatorFactory(module, navigatorProvider);
  }

  /**
   * If the module returns null, this throws a NullPointerException carrying the message below
   * instead of returning.
   */
  public static IFeedNavigator proxyProvideIFeedNavigator(UserModule instance,
      FeedNavigator navigator) {
    return Preconditions.checkNotNull(instance.provideIFeedNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
