/*
 * Dagger factory that assembles SendMessagesUseCases from four providers: chats use cases, local
 * message use cases, the messages repository and message stats. Each get() resolves all four
 * providers and passes the results positionally to newInstance, which calls the constructor, so
 * every call builds a new object. The static create method only wraps the providers, and no
 * dependency is resolved until get() runs.
 */
package drug.vokrug.messaging.chat.domain.messages.sending;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.ILocalMessageUseCases;
import drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase;

public final class SendMessagesUseCases_Factory implements Factory<SendMessagesUseCases> {
  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<ILocalMessageUseCases> localMessageUseCasesProvider;

  private final Provider<IMessagesRepository> messagesRepositoryProvider;

  private final Provider<IMessageStatsUseCase> statsUseCaseProvider;

  public SendMessagesUseCases_Factory(Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<ILocalMessageUseCases> localMessageUseCasesProvider,
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IMessageStatsUseCase> statsUseCaseProvider) {
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.localMessageUseCasesProvider = localMessageUseCasesProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.statsUseCaseProvider = statsUseCaseProvider;
  }

  @Override
  public SendMessagesUseCases get() {
    // Providers are resolved left to right; if one throws, no SendMessagesUseCases is built and
    // the providers after it are not queried.
    return newInstance(chatsUseCasesProvider.get(), localMessageUseCasesProvider.get(), messagesRepositoryProvider.get(), statsUseCaseProvider.get());
  }

  /**
   * The fourth parameter has a different name from the field, but the constructor stores it into
   * statsUseCaseProvider.
   */
  public static SendMessagesUseCases_Factory create(
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<ILocalMessageUseCases> localMessageUseCasesProvider,
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IMessageStatsUseCase> messageStatsUseCasesProvider) {
    return new SendMessagesUseCases_Factory(chatsUseCasesProvider, localMessageUseCasesProvider, messagesRepositoryProvider, messageStatsUseCasesProvider);
  }

  public static SendMessagesUseCases newInstance(IChatsUseCases chatsUseCases,
      ILocalMessageUseCases localMessageUseCases, IMessagesRepository messagesRepository,
      IMessageStatsUseCase messageStatsUseCase) {
    return new SendMessagesUseCases(chatsUseCases, localMessageUseCases, messagesRepository, messageStatsUseCase);
  }
}
