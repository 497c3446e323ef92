/*
 * Dagger factory for SingleActivityUseCases. The constructor, or the equivalent static create,
 * only stores seven providers. get() then pulls one value from each provider in a fixed order and
 * hands them to newInstance, which calls the use-cases constructor directly. newInstance also lets
 * callers that already hold the seven values build the object without any providers.
 */
package drug.vokrug.saa.domain;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.system.LoginService;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;

import javax.inject.Provider;

/**
 * Builds SingleActivityUseCases from its seven providers, in its constructor's order; each get()
 * builds a new one, the component decides about sharing.
 */
public final class SingleActivityUseCases_Factory implements Factory<SingleActivityUseCases> {
  /**
   * Providers are stored unresolved, so none of the seven dependencies is created until get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ShortcutComponent> shortcutComponentProvider;

  private final Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider;

  private final Provider<IConnectionUseCases> connectionUseCasesProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<IStartupNavigator> startupNavigatorProvider;

  private final Provider<AuthStorage> authStorageProvider;

  public SingleActivityUseCases_Factory(Provider<Context> contextProvider,
      Provider<ShortcutComponent> shortcutComponentProvider,
      Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider,
      Provider<IConnectionUseCases> connectionUseCasesProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<IStartupNavigator> startupNavigatorProvider,
      Provider<AuthStorage> authStorageProvider) {
    this.contextProvider = contextProvider;
    this.shortcutComponentProvider = shortcutComponentProvider;
    this.notificationsManagerComponentProvider = notificationsManagerComponentProvider;
    this.connectionUseCasesProvider = connectionUseCasesProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.startupNavigatorProvider = startupNavigatorProvider;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public SingleActivityUseCases get() {
    // Every call asks each of the seven providers again, in argument order. Whether a value is new
    // or shared depends on that provider; a scoped provider, for example, returns the same
    // instance each time.
    return newInstance(contextProvider.get(), shortcutComponentProvider.get(), notificationsManagerComponentProvider.get(), connectionUseCasesProvider.get(), loginServiceProvider.get(), startupNavigatorProvider.get(), authStorageProvider.get());
  }

  /**
   * Does no work beyond wrapping the providers, exactly as the constructor does.
   */
  public static SingleActivityUseCases_Factory create(Provider<Context> contextProvider,
      Provider<ShortcutComponent> shortcutComponentProvider,
      Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider,
      Provider<IConnectionUseCases> connectionUseCasesProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<IStartupNavigator> startupNavigatorProvider,
      Provider<AuthStorage> authStorageProvider) {
    return new SingleActivityUseCases_Factory(contextProvider, shortcutComponentProvider, notificationsManagerComponentProvider, connectionUseCasesProvider, loginServiceProvider, startupNavigatorProvider, authStorageProvider);
  }

  /**
   * The seven parameters all have distinct types, so reordering them here would no longer compile
   * against the same constructor instead of silently swapping values.
   */
  public static SingleActivityUseCases newInstance(Context context, ShortcutComponent shortcutComponent,
      NotificationsAppScopeUseCases notificationsManagerComponent, IConnectionUseCases connectionUseCases,
      LoginService loginService, IStartupNavigator startupNavigator, AuthStorage authStorage) {
    return new SingleActivityUseCases(context, shortcutComponent, notificationsManagerComponent, connectionUseCases, loginService, startupNavigator, authStorage);
  }
}
