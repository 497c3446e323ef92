/*
 * Fills the notificationCenterUseCases field of a NotificationCenterMainFragment. injectMembers
 * resolves the stored provider once per call and passes the value to the static setter. The setter
 * writes the field directly, so that field must be accessible from this package.
 */
package drug.vokrug.notification.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.notification.domain.INotificationCenterUseCases;

import javax.inject.Provider;

public final class NotificationCenterMainFragment_MembersInjector implements MembersInjector<NotificationCenterMainFragment> {
  private final Provider<INotificationCenterUseCases> notificationCenterUseCasesProvider;

  public NotificationCenterMainFragment_MembersInjector(
      Provider<INotificationCenterUseCases> notificationCenterUseCasesProvider) {
    this.notificationCenterUseCasesProvider = notificationCenterUseCasesProvider;
  }

  public static MembersInjector<NotificationCenterMainFragment> create(
      Provider<INotificationCenterUseCases> notificationCenterUseCasesProvider) {
    return new NotificationCenterMainFragment_MembersInjector(notificationCenterUseCasesProvider);
  }

  @Override
  public void injectMembers(NotificationCenterMainFragment instance) {
    // A fresh provider lookup happens on every injection. Injecting two fragments therefore shares
    // a use-case object only if the binding is scoped.
    injectNotificationCenterUseCases(instance, notificationCenterUseCasesProvider.get());
  }

  public static void injectNotificationCenterUseCases(
      NotificationCenterMainFragment instance,
      INotificationCenterUseCases notificationCenterUseCases) {
    // The field is assigned without any null check, so whatever the provider returned is stored
    // as-is.
    instance.notificationCenterUseCases = notificationCenterUseCases;
  }
}
