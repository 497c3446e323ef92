/*
 * Dagger factory that builds SessionStatisticsUseCasesImpl from a statistics repository,
 * notifications use cases, a common navigator and an Android Context. Each get() resolves all four
 * providers in that order and passes the results to the constructor. Every call therefore gives a
 * new instance tied to whatever the providers return at that moment.
 */
package drug.vokrug.statistics.domain;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;

public final class SessionStatisticsUseCasesImpl_Factory implements Factory<SessionStatisticsUseCasesImpl> {
  /**
   * Typed to ISessionStatisticsRepository, so the implementation comes from the graph's binding;
   * SessionStatisticsRepositoryImpl_Factory produces one such implementation.
   */
  private final Provider<ISessionStatisticsRepository> repositoryProvider;

  private final Provider<INotificationsUseCases> notificationsProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<Context> contextProvider;

  public SessionStatisticsUseCasesImpl_Factory(Provider<ISessionStatisticsRepository> repositoryProvider, Provider<INotificationsUseCases> notificationsProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<Context> contextProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.notificationsProvider = notificationsProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.contextProvider = contextProvider;
  }

  public static SessionStatisticsUseCasesImpl_Factory create(Provider<ISessionStatisticsRepository> repositoryProvider, Provider<INotificationsUseCases> notificationsProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<Context> contextProvider) {
    return new SessionStatisticsUseCasesImpl_Factory(repositoryProvider, notificationsProvider, commonNavigatorProvider, contextProvider);
  }

  /**
   * Lets callers construct the use cases directly from dependencies they have already resolved,
   * bypassing the providers.
   */
  public static SessionStatisticsUseCasesImpl newInstance(ISessionStatisticsRepository repository, INotificationsUseCases notifications, ICommonNavigator commonNavigator, Context context) {
    return new SessionStatisticsUseCasesImpl(repository, notifications, commonNavigator, context);
  }

  @Override
  public SessionStatisticsUseCasesImpl get() {
    return newInstance(repositoryProvider.get(), notificationsProvider.get(), commonNavigatorProvider.get(), contextProvider.get());
  }
}
