package drug.vokrug.messaging.chat.domain.stats;

import dagger.internal.Factory;

import dn.a_2;

import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;
import drug.vokrug.user.IFriendsUseCases;

/**
 * Dagger factory for ClientOpenChatStatsUseCase. Every get() builds a new instance from freshly
 * fetched dependencies, and none is cached.
 */
public final class ClientOpenChatStatsUseCase_Factory implements Factory<ClientOpenChatStatsUseCase> {
  private final a_2<IChatsUseCases> chatUseCasesProvider;

  private final a_2<IChatPinningUseCases> chatPinningUseCasesProvider;

  private final a_2<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final a_2<IFriendsUseCases> friendsUseCasesProvider;

  public ClientOpenChatStatsUseCase_Factory(a_2<IChatsUseCases> chatUseCasesProvider,
      a_2<IChatPinningUseCases> chatPinningUseCasesProvider,
      a_2<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      a_2<IFriendsUseCases> friendsUseCasesProvider) {
    this.chatUseCasesProvider = chatUseCasesProvider;
    this.chatPinningUseCasesProvider = chatPinningUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
  }

  @Override
  public ClientOpenChatStatsUseCase get() {
    // Fetch order follows the argument list: chats, pinning, participants, friends.
    return newInstance(chatUseCasesProvider.get(), chatPinningUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), friendsUseCasesProvider.get());
  }

  public static ClientOpenChatStatsUseCase_Factory create(
      a_2<IChatsUseCases> chatUseCasesProvider,
      a_2<IChatPinningUseCases> chatPinningUseCasesProvider,
      a_2<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      a_2<IFriendsUseCases> friendsUseCasesProvider) {
    // Static entry point that matches calling the constructor; it keeps no state of its own.
    return new ClientOpenChatStatsUseCase_Factory(chatUseCasesProvider, chatPinningUseCasesProvider, chatParticipantsUseCasesProvider, friendsUseCasesProvider);
  }

  /**
   * Builds from instances that are already resolved. The parameter order must match the
   * ClientOpenChatStatsUseCase constructor.
   */
  public static ClientOpenChatStatsUseCase newInstance(IChatsUseCases chatUseCases,
      IChatPinningUseCases chatPinningUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases, IFriendsUseCases friendsUseCases) {
    return new ClientOpenChatStatsUseCase(chatUseCases, chatPinningUseCases, chatParticipantsUseCases, friendsUseCases);
  }
}
