/*
 * Dagger factory that produces ClientOpenChatStatsUseCase from providers of chat, chat pinning,
 * chat participant and friends use cases. The constructor stores the four providers without
 * resolving them. get() resolves each one once per call and passes the values to newInstance,
 * which calls the ClientOpenChatStatsUseCase constructor in the same order. Each get() call thus
 * returns a distinct instance.
 */
package drug.vokrug.messaging.chat.domain.stats;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;
import drug.vokrug.user.IFriendsUseCases;

public final class ClientOpenChatStatsUseCase_Factory implements Factory<ClientOpenChatStatsUseCase> {
  private final Provider<IChatsUseCases> chatUseCasesProvider;

  /**
   * Chat pinning use cases come from the chat list domain package, while the other three come from
   * the chat and user packages.
   */
  private final Provider<IChatPinningUseCases> chatPinningUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  public ClientOpenChatStatsUseCase_Factory(Provider<IChatsUseCases> chatUseCasesProvider,
      Provider<IChatPinningUseCases> chatPinningUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    this.chatUseCasesProvider = chatUseCasesProvider;
    this.chatPinningUseCasesProvider = chatPinningUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
  }

  @Override
  public ClientOpenChatStatsUseCase get() {
    // Resolution order matches the constructor parameters: chats, pinning, participants, friends.
    return newInstance(chatUseCasesProvider.get(), chatPinningUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), friendsUseCasesProvider.get());
  }

  /**
   * Equivalent to the public constructor: it only stores the providers and resolves nothing.
   */
  public static ClientOpenChatStatsUseCase_Factory create(
      Provider<IChatsUseCases> chatUseCasesProvider,
      Provider<IChatPinningUseCases> chatPinningUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    return new ClientOpenChatStatsUseCase_Factory(chatUseCasesProvider, chatPinningUseCasesProvider, chatParticipantsUseCasesProvider, friendsUseCasesProvider);
  }

  /**
   * Takes already resolved dependencies and calls the constructor directly, bypassing every
   * provider.
   */
  public static ClientOpenChatStatsUseCase newInstance(IChatsUseCases chatUseCases,
      IChatPinningUseCases chatPinningUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases, IFriendsUseCases friendsUseCases) {
    return new ClientOpenChatStatsUseCase(chatUseCases, chatPinningUseCases, chatParticipantsUseCases, friendsUseCases);
  }
}
