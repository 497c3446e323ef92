package drug.vokrug.messaging.chat.domain.messages;

import ad.c_2;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;

/**
 * Each get() builds a new MessageAnswerUseCasesImpl from four providers read at that moment.
 */
public final class MessageAnswerUseCasesImpl_Factory implements c_2 {
  private final a_2 chatsUseCasesProvider;

  private final a_2 messagesRepositoryProvider;

  /**
   * This provider is named for a repository, but get() casts its value to IConfigUseCases.
   */
  private final a_2 configRepositoryProvider;

  private final a_2 rxSchedulersProvider;

  public MessageAnswerUseCasesImpl_Factory(a_2 chatsUseCasesProvider, a_2 messagesRepositoryProvider, a_2 configRepositoryProvider, a_2 rxSchedulersProvider) {
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  public static MessageAnswerUseCasesImpl_Factory create(a_2 chatsUseCasesProvider, a_2 messagesRepositoryProvider, a_2 configRepositoryProvider, a_2 rxSchedulersProvider) {
    return new MessageAnswerUseCasesImpl_Factory(chatsUseCasesProvider, messagesRepositoryProvider, configRepositoryProvider, rxSchedulersProvider);
  }

  public static MessageAnswerUseCasesImpl newInstance(IChatsUseCases chatsUseCases, IMessagesRepository messagesRepository, IConfigUseCases configUseCases, RxSchedulersProvider rxSchedulers) {
    return new MessageAnswerUseCasesImpl(chatsUseCases, messagesRepository, configUseCases, rxSchedulers);
  }

  @Override
  public MessageAnswerUseCasesImpl get() {
    // A provider yielding the wrong type fails here with ClassCastException.
    return newInstance((IChatsUseCases) chatsUseCasesProvider.get(), (IMessagesRepository) messagesRepositoryProvider.get(), (IConfigUseCases) configRepositoryProvider.get(), (RxSchedulersProvider) rxSchedulersProvider.get());
  }
}
