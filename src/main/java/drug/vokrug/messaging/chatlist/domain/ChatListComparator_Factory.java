/*
 * Creates ChatListComparator instances from four collaborators: the chats-list repository, chats
 * use cases, user use cases and chat participants use cases. The factory stores only providers.
 * get() pulls one value from each and passes them to newInstance(), which calls the comparator's
 * constructor in the same order. Because every get() builds a new comparator, state inside one
 * comparator produced here is not shared with another.
 */
package drug.vokrug.messaging.chatlist.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chatlist.data.IChatsListRepository;
import drug.vokrug.user.IUserUseCases;

public final class ChatListComparator_Factory implements Factory<ChatListComparator> {
  private final Provider<IChatsListRepository> chatsListRepositoryProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  public ChatListComparator_Factory(Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
    this.chatsListRepositoryProvider = chatsListRepositoryProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
  }

  @Override
  public ChatListComparator get() {
    // The argument order must match newInstance(). The four parameters have distinct interface
    // types, so a mismatch would fail to compile rather than route a dependency to the wrong slot.
    return newInstance(chatsListRepositoryProvider.get(), chatsUseCasesProvider.get(), userUseCasesProvider.get(), chatParticipantsUseCasesProvider.get());
  }

  public static ChatListComparator_Factory create(
      Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
    return new ChatListComparator_Factory(chatsListRepositoryProvider, chatsUseCasesProvider, userUseCasesProvider, chatParticipantsUseCasesProvider);
  }

  /**
   * A plain constructor call; nothing here checks the arguments before they are passed on.
   */
  public static ChatListComparator newInstance(IChatsListRepository chatsListRepository,
      IChatsUseCases chatsUseCases, IUserUseCases userUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases) {
    return new ChatListComparator(chatsListRepository, chatsUseCases, userUseCases, chatParticipantsUseCases);
  }
}
