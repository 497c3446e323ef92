/*
 * Hands out MessagingNavigatorImpl as IMessagingNavigator. The factory keeps the module and
 * navigatorProvider from construction. Each get delegates creation to the provider, casts the
 * result, and passes it through provideMessagingNavigator for a null check before returning the
 * same reference.
 */
package drug.vokrug.dagger;

import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.navigation.MessagingNavigatorImpl;

public final class NetworkModule_ProvideMessagingNavigatorFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider navigatorProvider;

  public NetworkModule_ProvideMessagingNavigatorFactory(NetworkModule module, javax.inject.Provider navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  public static NetworkModule_ProvideMessagingNavigatorFactory create(NetworkModule module, javax.inject.Provider navigatorProvider) {
    return new NetworkModule_ProvideMessagingNavigatorFactory(module, navigatorProvider);
  }

  public static IMessagingNavigator provideMessagingNavigator(NetworkModule module, MessagingNavigatorImpl impl) {
    dagger.internal.Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }

  @Override
  public IMessagingNavigator get() {
    // The cast is needed because navigatorProvider is a raw Provider that returns Object.
    return provideMessagingNavigator(module, (MessagingNavigatorImpl) navigatorProvider.get());
  }
}
