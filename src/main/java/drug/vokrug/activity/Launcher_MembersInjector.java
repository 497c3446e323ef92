/*
 * Fills the dependency fields of a Launcher activity. The constructor, or its static twin create,
 * stores eleven providers. injectMembers later reads each provider once and writes the result
 * straight into the matching Launcher field, so those fields must stay reachable from this package
 * under exactly these names. Each static inject method sets a single field from a value the caller
 * already holds and touches no provider.
 */
package drug.vokrug.activity;

import javax.inject.Provider;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.deeplink.IOneLinkNavigator;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class Launcher_MembersInjector implements MembersInjector<Launcher> {
  /**
   * Each provider feeds the Launcher field whose name is the provider's name without the Provider
   * suffix.
   */
  private final Provider<DispatchingAndroidInjector> injectorProvider;

  private final Provider<IConnectionUseCases> connectionUseCasesProvider;

  private final Provider<IShortcutUseCases> shortcutUseCasesProvider;

  private final Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AppStateComponent> appStateComponentProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<UserStateComponent> userStateComponentProvider;

  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  private final Provider<IOneLinkNavigator> oneLinkNavigatorProvider;

  /**
   * Only stores the providers and calls no get, so building the injector creates none of the
   * dependencies.
   */
  public Launcher_MembersInjector(
      Provider<DispatchingAndroidInjector> injectorProvider,
      Provider<IConnectionUseCases> connectionUseCasesProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<AppStateComponent> appStateComponentProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<UserStateComponent> userStateComponentProvider,
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IOneLinkNavigator> oneLinkNavigatorProvider) {
    // Arguments are kept as given, with no null checks, so a null provider fails only later, when
    // injectMembers calls get on it.
    this.injectorProvider = injectorProvider;
    this.connectionUseCasesProvider = connectionUseCasesProvider;
    this.shortcutUseCasesProvider = shortcutUseCasesProvider;
    this.notificationsManagerComponentProvider = notificationsManagerComponentProvider;
    this.authStorageProvider = authStorageProvider;
    this.appStateComponentProvider = appStateComponentProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.userStateComponentProvider = userStateComponentProvider;
    this.authUseCasesProvider = authUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.oneLinkNavigatorProvider = oneLinkNavigatorProvider;
  }

  /**
   * Same as the constructor but typed as MembersInjector<Launcher>, so callers depend only on the
   * interface.
   */
  public static MembersInjector<Launcher> create(
      Provider<DispatchingAndroidInjector> injectorProvider,
      Provider<IConnectionUseCases> connectionUseCasesProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<AppStateComponent> appStateComponentProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<UserStateComponent> userStateComponentProvider,
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IOneLinkNavigator> oneLinkNavigatorProvider) {
    return new Launcher_MembersInjector(
        injectorProvider,
        connectionUseCasesProvider,
        shortcutUseCasesProvider,
        notificationsManagerComponentProvider,
        authStorageProvider,
        appStateComponentProvider,
        loginServiceProvider,
        userStateComponentProvider,
        authUseCasesProvider,
        deepLinkUseCasesProvider,
        oneLinkNavigatorProvider);
  }

  /**
   * Every call asks every provider again, so a second call may replace fields with new instances
   * unless a provider returns a shared one. Fields are set in the order below. If a provider's get
   * throws, the fields before it stay assigned and the rest keep their old values.
   */
  @Override
  public void injectMembers(Launcher instance) {
    instance.injector = injectorProvider.get();
    instance.connectionUseCases = connectionUseCasesProvider.get();
    instance.shortcutUseCases = shortcutUseCasesProvider.get();
    // The NotificationsAppScopeUseCases value goes into the field named
    // notificationsManagerComponent; the name differs from the type, but the types match.
    instance.notificationsManagerComponent = notificationsManagerComponentProvider.get();
    instance.authStorage = authStorageProvider.get();
    instance.appStateComponent = appStateComponentProvider.get();
    instance.loginService = loginServiceProvider.get();
    instance.userStateComponent = userStateComponentProvider.get();
    instance.authUseCases = authUseCasesProvider.get();
    instance.deepLinkUseCases = deepLinkUseCasesProvider.get();
    // This is the last assignment, so code that needs every field ready must wait until
    // injectMembers returns.
    instance.oneLinkNavigator = oneLinkNavigatorProvider.get();
  }

  /**
   * Each static inject method writes one field from a value the caller already holds and bypasses
   * providers. It is the per-field counterpart of injectMembers and sets nothing else.
   */
  public static void injectInjector(Launcher instance, DispatchingAndroidInjector injector) {
    instance.injector = injector;
  }

  public static void injectConnectionUseCases(Launcher instance,
      IConnectionUseCases connectionUseCases) {
    instance.connectionUseCases = connectionUseCases;
  }

  public static void injectShortcutUseCases(Launcher instance,
      IShortcutUseCases shortcutUseCases) {
    instance.shortcutUseCases = shortcutUseCases;
  }

  public static void injectNotificationsManagerComponent(Launcher instance,
      NotificationsAppScopeUseCases notificationsManagerComponent) {
    instance.notificationsManagerComponent = notificationsManagerComponent;
  }

  public static void injectAuthStorage(Launcher instance, AuthStorage authStorage) {
    instance.authStorage = authStorage;
  }

  public static void injectAppStateComponent(Launcher instance,
      AppStateComponent appStateComponent) {
    instance.appStateComponent = appStateComponent;
  }

  public static void injectLoginService(Launcher instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectUserStateComponent(Launcher instance,
      UserStateComponent userStateComponent) {
    instance.userStateComponent = userStateComponent;
  }

  public static void injectAuthUseCases(Launcher instance, IAuthUseCases authUseCases) {
    instance.authUseCases = authUseCases;
  }

  public static void injectDeepLinkUseCases(Launcher instance,
      IDeepLinkUseCases deepLinkUseCases) {
    instance.deepLinkUseCases = deepLinkUseCases;
  }

  public static void injectOneLinkNavigator(Launcher instance,
      IOneLinkNavigator oneLinkNavigator) {
    instance.oneLinkNavigator = oneLinkNavigator;
  }
}
