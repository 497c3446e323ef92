/*
 * Wires ChatListUnreadUseCases to its three dependencies (the chats-list repository, chats use
 * cases and chat folder use cases) through Dagger's Factory contract. The providers are captured
 * once in the constructor and only dereferenced inside get(), so building the factory does not
 * construct any dependency.
 */
package drug.vokrug.messaging.chatlist.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;
import drug.vokrug.messaging.chatlist.data.IChatsListRepository;

public final class ChatListUnreadUseCases_Factory implements Factory<ChatListUnreadUseCases> {
  private final Provider<IChatsListRepository> chatsListRepositoryProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider;

  public ChatListUnreadUseCases_Factory(Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider) {
    this.chatsListRepositoryProvider = chatsListRepositoryProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatFoldersUseCasesProvider = chatFoldersUseCasesProvider;
  }

  @Override
  public ChatListUnreadUseCases get() {
    // Each call yields a new ChatListUnreadUseCases; sharing a single one requires scoping at the
    // binding that uses this factory.
    return newInstance(chatsListRepositoryProvider.get(), chatsUseCasesProvider.get(), chatFoldersUseCasesProvider.get());
  }

  public static ChatListUnreadUseCases_Factory create(
      Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider) {
    return new ChatListUnreadUseCases_Factory(chatsListRepositoryProvider, chatsUseCasesProvider, chatFoldersUseCasesProvider);
  }

  /**
   * Takes resolved dependencies in the same order as the providers, so callers can construct the
   * use cases without any providers.
   */
  public static ChatListUnreadUseCases newInstance(IChatsListRepository chatsListRepository,
      IChatsUseCases chatsUseCases, IChatFoldersUseCases chatFoldersUseCases) {
    return new ChatListUnreadUseCases(chatsListRepository, chatsUseCases, chatFoldersUseCases);
  }
}
