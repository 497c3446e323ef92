/*
 * Dagger factory that produces IMessagingNavigator. On each get it fetches a
 * MessagingNavigatorImpl from its provider and passes it to UserModule.provideMessagingNavigator
 * through provideInstance and proxyProvideMessagingNavigator. It returns the result once that
 * result is known not to be null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.navigation.MessagingNavigatorImpl;

import javax.inject.Provider;

public final class UserModule_ProvideMessagingNavigatorFactory implements Factory<IMessagingNavigator> {
  private final UserModule module;

  private final Provider<MessagingNavigatorImpl> navigatorProvider;

  public UserModule_ProvideMessagingNavigatorFactory(
      UserModule module, Provider<MessagingNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IMessagingNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IMessagingNavigator provideInstance(
      UserModule module, Provider<MessagingNavigatorImpl> navigatorProvider) {
    // The provider is called on every get, so the binding of MessagingNavigatorImpl decides its
    // scoping, not this factory.
    return proxyProvideMessagingNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideMessagingNavigatorFactory create(
      UserModule module, Provider<MessagingNavigatorImpl> navigatorProvider) {
    // Builds a factory around the given module and provider without resolving anything yet.
    return new UserModule_ProvideMessagingNavigatorFactory(module, navigatorProvider);
  }

  public static IMessagingNavigator proxyProvideMessagingNavigator(UserModule instance,
      MessagingNavigatorImpl navigator) {
    return Preconditions.checkNotNull(
        instance.provideMessagingNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
