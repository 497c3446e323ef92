/*
 * Builds MainActivityInnerSubscriptionsDelegate objects for Dagger from three providers: inner
 * subscription use cases, the inner subscriptions navigator, and app-scope notification use cases.
 * The create method only stores the providers. Each get call pulls one value from every provider
 * and forwards them to newInstance, which calls the delegate's constructor. Because get and
 * newInstance share that path, any change to the constructor's parameters must be mirrored in the
 * provider fields, the constructor, create, get and newInstance together.
 */
package drug.vokrug.activity.material.main.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases;
import drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigator;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;

public final class MainActivityInnerSubscriptionsDelegate_Factory implements Factory<MainActivityInnerSubscriptionsDelegate> {
  private final Provider<InnerSubscriptionUseCases> innerSubscriptionsUseCasesProvider;

  private final Provider<InnerSubscriptionsNavigator> innerSubscriptionsNavigatorProvider;

  private final Provider<NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider;

  public MainActivityInnerSubscriptionsDelegate_Factory(
      Provider<InnerSubscriptionUseCases> innerSubscriptionsUseCasesProvider,
      Provider<InnerSubscriptionsNavigator> innerSubscriptionsNavigatorProvider,
      Provider<NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider) {
    this.innerSubscriptionsUseCasesProvider = innerSubscriptionsUseCasesProvider;
    this.innerSubscriptionsNavigatorProvider = innerSubscriptionsNavigatorProvider;
    this.notificationsAppScopeUseCasesProvider = notificationsAppScopeUseCasesProvider;
  }

  @Override
  public MainActivityInnerSubscriptionsDelegate get() {
    // Arguments are passed in the same order the constructor declares them: use cases, then
    // navigator, then notification use cases. Swapping two of them of different types would fail
    // to compile, so the order is enforced by type.
    return newInstance(innerSubscriptionsUseCasesProvider.get(), innerSubscriptionsNavigatorProvider.get(), notificationsAppScopeUseCasesProvider.get());
  }

  public static MainActivityInnerSubscriptionsDelegate_Factory create(
      Provider<InnerSubscriptionUseCases> innerSubscriptionsUseCasesProvider,
      Provider<InnerSubscriptionsNavigator> innerSubscriptionsNavigatorProvider,
      Provider<NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider) {
    return new MainActivityInnerSubscriptionsDelegate_Factory(innerSubscriptionsUseCasesProvider, innerSubscriptionsNavigatorProvider, notificationsAppScopeUseCasesProvider);
  }

  /**
   * Allows construction without providers, for example from other generated code or tests that
   * already hold the three dependencies.
   */
  public static MainActivityInnerSubscriptionsDelegate newInstance(
      InnerSubscriptionUseCases innerSubscriptionsUseCases,
      InnerSubscriptionsNavigator innerSubscriptionsNavigator,
      NotificationsAppScopeUseCases notificationsAppScopeUseCases) {
    return new MainActivityInnerSubscriptionsDelegate(innerSubscriptionsUseCases, innerSubscriptionsNavigator, notificationsAppScopeUseCases);
  }
}
