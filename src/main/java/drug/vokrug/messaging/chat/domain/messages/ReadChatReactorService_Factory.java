/*
 * Creates ReadChatReactorService objects for Dagger from five providers: user use cases, the
 * messages repository, chat use cases, the chat list repository and the Rx schedulers. The
 * constructor and create only keep the providers. get resolves all five in order before handing
 * them to newInstance, which calls the service constructor. MessagesUseCasesImpl_Factory takes a
 * Provider of this service type, so its get can lead here when the two are wired together.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chatlist.data.IChatsListRepository;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class ReadChatReactorService_Factory implements Factory<ReadChatReactorService> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IMessagesRepository> messagesRepositoryProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatsListRepository> chatListRepositoryProvider;

  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  /**
   * Stores the providers without calling or checking them. A null one fails with a
   * NullPointerException only when get runs.
   */
  public ReadChatReactorService_Factory(Provider<IUserUseCases> userUseCasesProvider,
                                        Provider<IMessagesRepository> messagesRepositoryProvider,
                                        Provider<IChatsUseCases> chatsUseCasesProvider,
                                        Provider<IChatsListRepository> chatListRepositoryProvider,
                                        Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatListRepositoryProvider = chatListRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  public static ReadChatReactorService_Factory create(Provider<IUserUseCases> userUseCasesProvider,
                                                      Provider<IMessagesRepository> messagesRepositoryProvider,
                                                      Provider<IChatsUseCases> chatsUseCasesProvider,
                                                      Provider<IChatsListRepository> chatListRepositoryProvider,
                                                      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    return new ReadChatReactorService_Factory(userUseCasesProvider, messagesRepositoryProvider, chatsUseCasesProvider, chatListRepositoryProvider, rxSchedulersProvider);
  }

  /**
   * Builds the service directly from resolved values in constructor order, bypassing the
   * providers. A new ReadChatReactorService is created on each call.
   */
  public static ReadChatReactorService newInstance(IUserUseCases userUseCases,
                                                   IMessagesRepository messagesRepository,
                                                   IChatsUseCases chatsUseCases,
                                                   IChatsListRepository chatListRepository,
                                                   RxSchedulersProvider rxSchedulers) {
    return new ReadChatReactorService(userUseCases, messagesRepository, chatsUseCases, chatListRepository, rxSchedulers);
  }

  @Override
  public ReadChatReactorService get() {
    // Arguments are evaluated left to right, so the user use cases are requested first and the
    // schedulers last. An exception from any provider stops the build before the constructor runs.
    return newInstance(userUseCasesProvider.get(), messagesRepositoryProvider.get(), chatsUseCasesProvider.get(), chatListRepositoryProvider.get(), rxSchedulersProvider.get());
  }
}
