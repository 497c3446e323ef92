/*
 * Supplies ChatPinningUseCases, which depends on chat folder use cases, the chats-list repository,
 * config use cases and chats use cases. The four providers are stored at construction and resolved
 * only when get() runs. They are then forwarded to newInstance() in the constructor's parameter
 * order: folders, repository, config, chats.
 */
package drug.vokrug.messaging.chatlist.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;
import drug.vokrug.messaging.chatlist.data.IChatsListRepository;

public final class ChatPinningUseCases_Factory implements Factory<ChatPinningUseCases> {
  private final Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider;

  private final Provider<IChatsListRepository> chatsListRepositoryProvider;

  /**
   * Declared with IConfigUseCases as its type, although the field and parameter are named as a
   * repository. It is passed as the constructor's third argument.
   */
  private final Provider<IConfigUseCases> configRepositoryProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  public ChatPinningUseCases_Factory(Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider) {
    this.chatFoldersUseCasesProvider = chatFoldersUseCasesProvider;
    this.chatsListRepositoryProvider = chatsListRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
  }

  @Override
  public ChatPinningUseCases get() {
    // Providers are invoked left to right, so the folder use cases are requested before the
    // repository, config and chats dependencies.
    return newInstance(chatFoldersUseCasesProvider.get(), chatsListRepositoryProvider.get(), configRepositoryProvider.get(), chatsUseCasesProvider.get());
  }

  public static ChatPinningUseCases_Factory create(
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider) {
    return new ChatPinningUseCases_Factory(chatFoldersUseCasesProvider, chatsListRepositoryProvider, configRepositoryProvider, chatsUseCasesProvider);
  }

  /**
   * Builds the use cases directly from resolved objects, skipping the providers.
   */
  public static ChatPinningUseCases newInstance(IChatFoldersUseCases chatFoldersUseCases,
      IChatsListRepository chatsListRepository, IConfigUseCases configRepository,
      IChatsUseCases chatsUseCases) {
    return new ChatPinningUseCases(chatFoldersUseCases, chatsListRepository, configRepository, chatsUseCases);
  }
}
