/*
 * Builds MessageToTopReactorService objects for Dagger by keeping one Provider per constructor
 * dependency and implementing Factory. The eight providers arrive through the constructor or the
 * static create method and are only stored there, so nothing is resolved until get is called. get
 * asks each provider for its object in field order and passes the results to newInstance, which
 * calls the service constructor directly. Nothing is cached here, so each get yields a new
 * service. Whether the dependencies are shared between services depends on how the supplied
 * providers are scoped.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBilling;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class MessageToTopReactorService_Factory implements Factory<MessageToTopReactorService> {
  /**
   * Fields are final and set once in the constructor. Their order mirrors the service
   * constructor's parameters, and get relies on that order when it passes the resolved values
   * positionally.
   */
  private final Provider<IChatsUseCases> chatUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> participantsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IMessagesRepository> messagesRepositoryProvider;

  private final Provider<IMessageToTopRepository> messageToTopRepositoryProvider;

  private final Provider<IChatsListUseCases> chatListUseCasesProvider;

  private final Provider<IBilling> billingProvider;

  public MessageToTopReactorService_Factory(Provider<IChatsUseCases> chatUseCasesProvider,
                                            Provider<IChatParticipantsUseCases> participantsUseCasesProvider,
                                            Provider<IUserUseCases> userUseCasesProvider,
                                            Provider<IBalanceRepository> balanceRepositoryProvider,
                                            Provider<IMessagesRepository> messagesRepositoryProvider,
                                            Provider<IMessageToTopRepository> messageToTopRepositoryProvider,
                                            Provider<IChatsListUseCases> chatListUseCasesProvider,
                                            Provider<IBilling> billingProvider) {
    // Providers are stored without a null check, so a null provider only shows up when get calls
    // it and a NullPointerException is thrown.
    this.chatUseCasesProvider = chatUseCasesProvider;
    this.participantsUseCasesProvider = participantsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.messageToTopRepositoryProvider = messageToTopRepositoryProvider;
    this.chatListUseCasesProvider = chatListUseCasesProvider;
    this.billingProvider = billingProvider;
  }

  /**
   * Static entry point that only forwards to the constructor. It adds no checks or caching, so two
   * calls with the same providers give two independent factories.
   */
  public static MessageToTopReactorService_Factory create(Provider<IChatsUseCases> chatUseCasesProvider,
                                                          Provider<IChatParticipantsUseCases> participantsUseCasesProvider,
                                                          Provider<IUserUseCases> userUseCasesProvider,
                                                          Provider<IBalanceRepository> balanceRepositoryProvider,
                                                          Provider<IMessagesRepository> messagesRepositoryProvider,
                                                          Provider<IMessageToTopRepository> messageToTopRepositoryProvider,
                                                          Provider<IChatsListUseCases> chatListUseCasesProvider,
                                                          Provider<IBilling> billingProvider) {
    return new MessageToTopReactorService_Factory(chatUseCasesProvider, participantsUseCasesProvider, userUseCasesProvider, balanceRepositoryProvider, messagesRepositoryProvider, messageToTopRepositoryProvider, chatListUseCasesProvider, billingProvider);
  }

  /**
   * Builds the service from already-resolved dependencies, so code that holds the objects
   * themselves can skip the providers. The argument order must match the service constructor:
   * chats, participants, user, balance, messages, message-to-top, chat-list and billing
   * dependencies, in that sequence.
   */
  public static MessageToTopReactorService newInstance(IChatsUseCases chatsUseCases,
                                                       IChatParticipantsUseCases participantsUseCases,
                                                       IUserUseCases userUseCases,
                                                       IBalanceRepository balanceRepository,
                                                       IMessagesRepository messagesRepository,
                                                       IMessageToTopRepository messageToTopRepository,
                                                       IChatsListUseCases chatListUseCases,
                                                       IBilling billing) {
    return new MessageToTopReactorService(chatsUseCases, participantsUseCases, userUseCases, balanceRepository, messagesRepository, messageToTopRepository, chatListUseCases, billing);
  }

  @Override
  public MessageToTopReactorService get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // If one throws, the later ones are never asked and no service is created.
    return newInstance(chatUseCasesProvider.get(), participantsUseCasesProvider.get(), userUseCasesProvider.get(), balanceRepositoryProvider.get(), messagesRepositoryProvider.get(), messageToTopRepositoryProvider.get(), chatListUseCasesProvider.get(), billingProvider.get());
  }
}
