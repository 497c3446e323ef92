package drug.vokrug.messaging.chatlist.domain;

import ad.c_2;

import dn.a_2;

import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chatlist.data.IChatsListRepository;
import drug.vokrug.user.IUserUseCases;

/**
 * This supplies ChatListComparator instances. Each get() builds a new comparator from four
 * collaborators pulled fresh from their providers.
 */
public final class ChatListComparator_Factory implements c_2<ChatListComparator> {
  private final a_2<IChatsListRepository> chatsListRepositoryProvider;

  private final a_2<IChatsUseCases> chatsUseCasesProvider;

  private final a_2<IUserUseCases> userUseCasesProvider;

  private final a_2<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  public ChatListComparator_Factory(a_2<IChatsListRepository> chatsListRepositoryProvider,
      a_2<IChatsUseCases> chatsUseCasesProvider, a_2<IUserUseCases> userUseCasesProvider,
      a_2<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
    this.chatsListRepositoryProvider = chatsListRepositoryProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
  }

  @Override
  public ChatListComparator get() {
    // The four providers are read in declaration order on every call. A provider that throws stops
    // construction before later providers are touched.
    return newInstance(chatsListRepositoryProvider.get(), chatsUseCasesProvider.get(), userUseCasesProvider.get(), chatParticipantsUseCasesProvider.get());
  }

  public static ChatListComparator_Factory create(
      a_2<IChatsListRepository> chatsListRepositoryProvider,
      a_2<IChatsUseCases> chatsUseCasesProvider,
      a_2<IUserUseCases> userUseCasesProvider,
      a_2<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
    return new ChatListComparator_Factory(chatsListRepositoryProvider, chatsUseCasesProvider, userUseCasesProvider, chatParticipantsUseCasesProvider);
  }

  /**
   * The order is repository, chats, users, participants, and it must match the comparator
   * constructor. The types are distinct, so reordering by mistake will not compile.
   */
  public static ChatListComparator newInstance(IChatsListRepository chatsListRepository,
      IChatsUseCases chatsUseCases, IUserUseCases userUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases) {
    return new ChatListComparator(chatsListRepository, chatsUseCases, userUseCases, chatParticipantsUseCases);
  }
}
