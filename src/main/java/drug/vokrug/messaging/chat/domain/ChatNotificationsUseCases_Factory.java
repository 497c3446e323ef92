/*
 * Builds ChatNotificationsUseCases objects for Dagger from five Provider handles: a Context and
 * the conversation, user, image and notifications use cases. create wraps the providers in a
 * factory, and each get passes them to provideInstance, which pulls one value from each provider
 * and calls the constructor. newChatNotificationsUseCases does the same construction when the
 * caller already holds the five dependencies. Nothing is cached here, so every get call returns a
 * new object.
 */
package drug.vokrug.messaging.chat.domain;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.notifications.domain.INotificationsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatNotificationsUseCases_Factory implements Factory<ChatNotificationsUseCases> {
  /**
   * The five providers are final and stay unresolved until get runs; a null provider fails only at
   * that point, with a NullPointerException from its get call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;

  public ChatNotificationsUseCases_Factory(Provider<Context> contextProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IImageUseCases> imageUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
  }

  @Override
  public ChatNotificationsUseCases get() {
    // Delegating to the static provideInstance means the instance path and the static path build
    // the object through one constructor call.
    return provideInstance(contextProvider, conversationUseCasesProvider, userUseCasesProvider,
        imageUseCasesProvider, notificationsUseCasesProvider);
  }

  public static ChatNotificationsUseCases provideInstance(Provider<Context> contextProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IImageUseCases> imageUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider) {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order; if one throws, the later ones are never queried and no object is built. Positions
    // must match the constructor, which takes the Context first.
    return new ChatNotificationsUseCases(contextProvider.get(), conversationUseCasesProvider.get(), userUseCasesProvider.get(), imageUseCasesProvider.get(), notificationsUseCasesProvider.get());
  }

  public static ChatNotificationsUseCases_Factory create(Provider<Context> contextProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IImageUseCases> imageUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider) {
    // Only stores the references, so no dependency is resolved while the factory is being built.
    return new ChatNotificationsUseCases_Factory(contextProvider, conversationUseCasesProvider, userUseCasesProvider, imageUseCasesProvider, notificationsUseCasesProvider);
  }

  public static ChatNotificationsUseCases newChatNotificationsUseCases(Context context,
      IConversationUseCases conversationUseCases, IUserUseCases userUseCases,
      IImageUseCases imageUseCases, INotificationsUseCases notificationsUseCases) {
    // Takes ready instances and skips the providers entirely.
    return new ChatNotificationsUseCases(context, conversationUseCases, userUseCases, imageUseCases, notificationsUseCases);
  }
}
