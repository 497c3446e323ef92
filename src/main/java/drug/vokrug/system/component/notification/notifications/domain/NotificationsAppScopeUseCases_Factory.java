/*
 * Builds NotificationsAppScopeUseCases from five dependencies held as raw Providers: a Context
 * plus shortcut, notification, deep link and prefs use cases. get() reads every provider once per
 * call, casts each value, and hands them to newInstance, which calls the constructor in the same
 * order. newInstance also lets callers that already hold the dependencies build the object
 * directly.
 */
package drug.vokrug.system.component.notification.notifications.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.system.IShortcutUseCases;

public final class NotificationsAppScopeUseCases_Factory implements Factory {
  private final Provider contextProvider;

  /**
   * Its value is cast to IShortcutUseCases and fills the constructor's second argument.
   */
  private final Provider shortcutComponentProvider;

  private final Provider notificationsUseCasesProvider;

  private final Provider deepLinkUseCasesProvider;

  private final Provider prefsUseCasesProvider;

  public NotificationsAppScopeUseCases_Factory(Provider contextProvider,
      Provider shortcutComponentProvider,
      Provider notificationsUseCasesProvider,
      Provider deepLinkUseCasesProvider,
      Provider prefsUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.shortcutComponentProvider = shortcutComponentProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  public static NotificationsAppScopeUseCases_Factory create(Provider contextProvider,
      Provider shortcutComponentProvider,
      Provider notificationsUseCasesProvider,
      Provider deepLinkUseCasesProvider,
      Provider prefsUseCasesProvider) {
    // Only stores the providers; none is queried until get().
    return new NotificationsAppScopeUseCases_Factory(contextProvider, shortcutComponentProvider, notificationsUseCasesProvider, deepLinkUseCasesProvider, prefsUseCasesProvider);
  }

  public static NotificationsAppScopeUseCases newInstance(Context context,
      IShortcutUseCases shortcutUseCases, INotificationsUseCases notificationsUseCases,
      IDeepLinkUseCases deepLinkUseCases, IPrefsUseCases prefsUseCases) {
    return new NotificationsAppScopeUseCases(context, shortcutUseCases, notificationsUseCases, deepLinkUseCases, prefsUseCases);
  }

  @Override
  public NotificationsAppScopeUseCases get() {
    // Java evaluates arguments left to right, so providers are queried from context to prefs; a
    // provider returning the wrong type throws ClassCastException at its cast, and the providers
    // after it are not queried.
    return newInstance((Context) contextProvider.get(), (IShortcutUseCases) shortcutComponentProvider.get(), (INotificationsUseCases) notificationsUseCasesProvider.get(), (IDeepLinkUseCases) deepLinkUseCasesProvider.get(), (IPrefsUseCases) prefsUseCasesProvider.get());
  }
}
