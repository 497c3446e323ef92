/*
 * Builds NotificationsUserScopeUseCases from six raw Providers: notification, user, image and
 * friends use cases, a GuestsComponent and config use cases. The constructor stores them without
 * calling any; each get() then resolves all six, casts them, and passes them through newInstance
 * to a new object, so nothing is cached here. Code that already has the dependencies can call
 * newInstance directly.
 */
package drug.vokrug.system.component.notification.notifications.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.user.IFriendsUseCases;

public final class NotificationsUserScopeUseCases_Factory implements Factory {
  private final Provider notificationsUseCasesProvider;

  private final Provider userUseCasesProvider;

  private final Provider imageUseCasesProvider;

  private final Provider friendsUseCasesProvider;

  /**
   * Cast to GuestsComponent in get(), the only one of the six typed as a component rather than a
   * use case interface.
   */
  private final Provider guestComponentProvider;

  private final Provider configUseCasesProvider;

  public NotificationsUserScopeUseCases_Factory(
      Provider notificationsUseCasesProvider,
      Provider userUseCasesProvider,
      Provider imageUseCasesProvider,
      Provider friendsUseCasesProvider,
      Provider guestComponentProvider,
      Provider configUseCasesProvider) {
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.guestComponentProvider = guestComponentProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static NotificationsUserScopeUseCases_Factory create(
      Provider notificationsUseCasesProvider,
      Provider userUseCasesProvider, Provider imageUseCasesProvider,
      Provider friendsUseCasesProvider,
      Provider guestComponentProvider,
      Provider configUseCasesProvider) {
    // Only wraps the providers; none is invoked until get().
    return new NotificationsUserScopeUseCases_Factory(notificationsUseCasesProvider, userUseCasesProvider, imageUseCasesProvider, friendsUseCasesProvider, guestComponentProvider, configUseCasesProvider);
  }

  public static NotificationsUserScopeUseCases newInstance(
      INotificationsUseCases notificationsUseCases, UserUseCases userUseCases,
      IImageUseCases imageUseCases, IFriendsUseCases friendsUseCases,
      GuestsComponent guestComponent, IConfigUseCases configUseCases) {
    return new NotificationsUserScopeUseCases(notificationsUseCases, userUseCases, imageUseCases, friendsUseCases, guestComponent, configUseCases);
  }

  @Override
  public NotificationsUserScopeUseCases get() {
    // Arguments are evaluated left to right, so notificationsUseCasesProvider is queried first and
    // configUseCasesProvider last; a failing provider or a mistyped value stops the call before
    // later providers run and before any object is built.
    return newInstance((INotificationsUseCases) notificationsUseCasesProvider.get(), (UserUseCases) userUseCasesProvider.get(), (IImageUseCases) imageUseCasesProvider.get(), (IFriendsUseCases) friendsUseCasesProvider.get(), (GuestsComponent) guestComponentProvider.get(), (IConfigUseCases) configUseCasesProvider.get());
  }
}
