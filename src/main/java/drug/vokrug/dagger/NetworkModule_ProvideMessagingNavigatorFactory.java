package drug.vokrug.dagger;

import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.navigation.MessagingNavigatorImpl;

/**
 * Nothing is cached in this class; each get() asks navigatorProvider again.
 */
public final class NetworkModule_ProvideMessagingNavigatorFactory implements ad.c_2 {
  private final NetworkModule module;

  private final dn.a_2 navigatorProvider;

  public NetworkModule_ProvideMessagingNavigatorFactory(NetworkModule module, dn.a_2 navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  public static NetworkModule_ProvideMessagingNavigatorFactory create(NetworkModule module, dn.a_2 navigatorProvider) {
    return new NetworkModule_ProvideMessagingNavigatorFactory(module, navigatorProvider);
  }

  /**
   * Passes the same MessagingNavigatorImpl back out as IMessagingNavigator.
   */
  public static IMessagingNavigator provideMessagingNavigator(NetworkModule module, MessagingNavigatorImpl impl) {
    a.a_2.h(impl);
    return impl;
  }

  @Override
  public IMessagingNavigator get() {
    // The cast throws ClassCastException unless navigatorProvider yields a MessagingNavigatorImpl.
    return provideMessagingNavigator(module, (MessagingNavigatorImpl) navigatorProvider.get());
  }
}
