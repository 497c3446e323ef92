/*
 * Builds LogoutNavigator instances for the dependency graph by resolving eight providers and
 * passing their values to the LogoutNavigator constructor in a fixed order. get() delegates to
 * newInstance, which callers can also use directly with ready values and bypass the providers.
 * create and the constructor only store the providers.
 */
package drug.vokrug.auth.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.stories.domain.IStoriesRepository;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.system.auth.AuthStorage;

public final class LogoutNavigator_Factory implements Factory<LogoutNavigator> {
  /**
   * This and the following seven providers map one-to-one to the LogoutNavigator constructor's
   * parameters and stay unresolved until get().
   */
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<ILoginService> loginServiceProvider;

  private final Provider<IConnectionUseCases> connectionUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;

  private final Provider<UserStateComponent> userStateComponentProvider;

  private final Provider<IStoriesRepository> storiesRepositoryProvider;

  public LogoutNavigator_Factory(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<IConnectionUseCases> connectionUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<UserStateComponent> userStateComponentProvider,
      Provider<IStoriesRepository> storiesRepositoryProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authStorageProvider = authStorageProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.connectionUseCasesProvider = connectionUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.userStateComponentProvider = userStateComponentProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
  }

  @Override
  public LogoutNavigator get() {
    // All eight providers are resolved on every get(), left to right in argument order. Each call
    // builds a new LogoutNavigator through new, so this factory caches no instance.
    return newInstance(authUseCasesProvider.get(), authStorageProvider.get(), loginServiceProvider.get(), connectionUseCasesProvider.get(), prefsUseCasesProvider.get(), notificationsUseCasesProvider.get(), userStateComponentProvider.get(), storiesRepositoryProvider.get());
  }

  public static LogoutNavigator_Factory create(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<AuthStorage> authStorageProvider, Provider<ILoginService> loginServiceProvider,
      Provider<IConnectionUseCases> connectionUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<UserStateComponent> userStateComponentProvider,
      Provider<IStoriesRepository> storiesRepositoryProvider) {
    // Returns the concrete factory type, which as a Dagger Factory is also a Provider of
    // LogoutNavigator.
    return new LogoutNavigator_Factory(authUseCasesProvider, authStorageProvider, loginServiceProvider, connectionUseCasesProvider, prefsUseCasesProvider, notificationsUseCasesProvider, userStateComponentProvider, storiesRepositoryProvider);
  }

  public static LogoutNavigator newInstance(IAuthUseCases authUseCases, AuthStorage authStorage,
      ILoginService loginService, IConnectionUseCases connectionUseCases,
      IPrefsUseCases prefsUseCases, INotificationsUseCases notificationsUseCases,
      UserStateComponent userStateComponent, IStoriesRepository storiesRepository) {
    // Argument order must match the constructor's parameter order. All eight parameter types
    // differ, so a swap fails to compile instead of wiring the wrong dependency.
    return new LogoutNavigator(authUseCases, authStorage, loginService, connectionUseCases, prefsUseCases, notificationsUseCases, userStateComponent, storiesRepository);
  }
}
