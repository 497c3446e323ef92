/*
 * Builds ChatNotificationsUseCases objects for Dagger. The constructor keeps seven Providers. Each
 * get() asks every provider for one value, casts it and passes it to newInstance, which calls the
 * ChatNotificationsUseCases constructor. get() always constructs a new object, even when the
 * providers hand back shared dependencies. create is a static route to the constructor, and
 * newInstance serves callers that already hold all seven dependencies.
 */
package drug.vokrug.messaging.chat.domain.chats;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * Factory is used as a raw type, so get() can narrow its return type to ChatNotificationsUseCases
 * while the stored Providers still return Object.
 */
public final class ChatNotificationsUseCases_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider chatsUseCasesProvider;

  private final Provider messageUseCasesProvider;

  private final Provider userUseCasesProvider;

  private final Provider friendsUseCasesProvider;

  private final Provider imageUseCasesProvider;

  private final Provider notificationsUseCasesProvider;

  public ChatNotificationsUseCases_Factory(Provider contextProvider, Provider chatsUseCasesProvider, Provider messageUseCasesProvider, Provider userUseCasesProvider, Provider friendsUseCasesProvider, Provider imageUseCasesProvider, Provider notificationsUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messageUseCasesProvider = messageUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
  }

  public static ChatNotificationsUseCases_Factory create(Provider contextProvider, Provider chatsUseCasesProvider, Provider messageUseCasesProvider, Provider userUseCasesProvider, Provider friendsUseCasesProvider, Provider imageUseCasesProvider, Provider notificationsUseCasesProvider) {
    return new ChatNotificationsUseCases_Factory(contextProvider, chatsUseCasesProvider, messageUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, imageUseCasesProvider, notificationsUseCasesProvider);
  }

  public static ChatNotificationsUseCases newInstance(Context context, IChatsUseCases chatsUseCases, IMessagesUseCases messageUseCases, IUserUseCases userUseCases, IFriendsUseCases friendsUseCases, IImageUseCases imageUseCases, INotificationsUseCases notificationsUseCases) {
    return new ChatNotificationsUseCases(context, chatsUseCases, messageUseCases, userUseCases, friendsUseCases, imageUseCases, notificationsUseCases);
  }

  @Override
  public ChatNotificationsUseCases get() {
    // The casts are needed because each raw Provider returns Object. A provider bound to the wrong
    // type throws ClassCastException here, on the first get(), not when the factory is built. Each
    // provider is queried once per call, in constructor order.
    return newInstance((Context) contextProvider.get(), (IChatsUseCases) chatsUseCasesProvider.get(), (IMessagesUseCases) messageUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IFriendsUseCases) friendsUseCasesProvider.get(), (IImageUseCases) imageUseCasesProvider.get(), (INotificationsUseCases) notificationsUseCasesProvider.get());
  }
}
