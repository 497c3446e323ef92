/*
 * Builds UpdateChatFoldersReactorService for Dagger from providers of the messages repository and
 * the chats repository. get resolves them in that order and passes them to newInstance, which
 * creates a fresh service on each call.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.data.chats.IChatsRepository;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import javax.inject.Provider;

public final class UpdateChatFoldersReactorService_Factory implements Factory<UpdateChatFoldersReactorService> {
  private final Provider<IMessagesRepository> repositoryProvider;

  private final Provider<IChatsRepository> chatsRepositoryProvider;

  /**
   * Stores both providers without calling them, so dependency errors surface only at get.
   */
  public UpdateChatFoldersReactorService_Factory(Provider<IMessagesRepository> repositoryProvider,
                                                 Provider<IChatsRepository> chatsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
  }

  public static UpdateChatFoldersReactorService_Factory create(Provider<IMessagesRepository> repositoryProvider,
                                                               Provider<IChatsRepository> chatsRepositoryProvider) {
    return new UpdateChatFoldersReactorService_Factory(repositoryProvider, chatsRepositoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both repositories. The argument order
   * follows the service constructor, with messages before chats.
   */
  public static UpdateChatFoldersReactorService newInstance(IMessagesRepository repository,
                                                            IChatsRepository chatsRepository) {
    return new UpdateChatFoldersReactorService(repository, chatsRepository);
  }

  @Override
  public UpdateChatFoldersReactorService get() {
    return newInstance(repositoryProvider.get(), chatsRepositoryProvider.get());
  }
}
