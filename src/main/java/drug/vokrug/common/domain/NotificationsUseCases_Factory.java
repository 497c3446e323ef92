/*
 * A Dagger factory for NotificationsUseCases, which needs five collaborators: conversation, user
 * and mega-chat use cases, the notifications manager and the guests component. create wraps the
 * five providers in a factory, and get routes them to the static provideInstance. provideInstance
 * pulls one value from each provider and calls the constructor. newNotificationsUseCases builds
 * the same object from values the caller already has. The factory keeps no built instance, so
 * every get produces a new NotificationsUseCases.
 */
package drug.vokrug.common.domain;

import dagger.internal.Factory;

import drug.vokrug.messaging.IMegaChatUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.system.component.notification.notifications.impl.NotificationsManagerComponent;

import javax.inject.Provider;

public final class NotificationsUseCases_Factory implements Factory<NotificationsUseCases> {
  /**
   * Each provider is held unresolved. Its value is fetched only when an instance is built.
   */
  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<IMegaChatUseCases> megaChatUseCasesProvider;

  private final Provider<NotificationsManagerComponent> notificationsManagerProvider;

  private final Provider<GuestsComponent> guestComponentProvider;

  public NotificationsUseCases_Factory(Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IMegaChatUseCases> megaChatUseCasesProvider,
      Provider<NotificationsManagerComponent> notificationsManagerProvider,
      Provider<GuestsComponent> guestComponentProvider) {
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.megaChatUseCasesProvider = megaChatUseCasesProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.guestComponentProvider = guestComponentProvider;
  }

  @Override
  public NotificationsUseCases get() {
    // Delegates to the static method so that the instance path and the static path share one
    // construction routine.
    return provideInstance(conversationUseCasesProvider, userUseCasesProvider, megaChatUseCasesProvider, notificationsManagerProvider, guestComponentProvider);
  }

  public static NotificationsUseCases provideInstance(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IMegaChatUseCases> megaChatUseCasesProvider,
      Provider<NotificationsManagerComponent> notificationsManagerProvider,
      Provider<GuestsComponent> guestComponentProvider) {
    // Resolves all five providers in constructor-argument order, from conversation use cases to
    // guests component. The order must match the NotificationsUseCases constructor.
    return new NotificationsUseCases(conversationUseCasesProvider.get(), userUseCasesProvider.get(), megaChatUseCasesProvider.get(), notificationsManagerProvider.get(), guestComponentProvider.get());
  }

  public static NotificationsUseCases_Factory create(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IMegaChatUseCases> megaChatUseCasesProvider,
      Provider<NotificationsManagerComponent> notificationsManagerProvider,
      Provider<GuestsComponent> guestComponentProvider) {
    // Only stores the providers. No dependency is resolved at this point.
    return new NotificationsUseCases_Factory(conversationUseCasesProvider, userUseCasesProvider, megaChatUseCasesProvider, notificationsManagerProvider, guestComponentProvider);
  }

  public static NotificationsUseCases newNotificationsUseCases(
      IConversationUseCases conversationUseCases, UserUseCases userUseCases,
      IMegaChatUseCases megaChatUseCases, NotificationsManagerComponent notificationsManager,
      GuestsComponent guestComponent) {
    // Bypasses the providers, for callers that already have all five dependencies.
    return new NotificationsUseCases(conversationUseCases, userUseCases, megaChatUseCases, notificationsManager, guestComponent);
  }
}
