/*
 * Dagger factory for MessageAnswerUseCasesImpl. It keeps four Providers for chats use cases, the
 * messages repository, config use cases and Rx schedulers. Each get() reads each provider once,
 * casts the values and builds a new instance through newInstance. create and newInstance are
 * static shortcuts for building the factory or the target directly.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;

public final class MessageAnswerUseCasesImpl_Factory implements Factory {
  private final Provider chatsUseCasesProvider;

  private final Provider messagesRepositoryProvider;

  /**
   * Named as a repository, but get() casts its value to IConfigUseCases.
   */
  private final Provider configRepositoryProvider;

  private final Provider rxSchedulersProvider;

  public MessageAnswerUseCasesImpl_Factory(Provider chatsUseCasesProvider, Provider messagesRepositoryProvider, Provider configRepositoryProvider, Provider rxSchedulersProvider) {
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  public static MessageAnswerUseCasesImpl_Factory create(Provider chatsUseCasesProvider, Provider messagesRepositoryProvider, Provider configRepositoryProvider, Provider rxSchedulersProvider) {
    return new MessageAnswerUseCasesImpl_Factory(chatsUseCasesProvider, messagesRepositoryProvider, configRepositoryProvider, rxSchedulersProvider);
  }

  public static MessageAnswerUseCasesImpl newInstance(IChatsUseCases chatsUseCases, IMessagesRepository messagesRepository, IConfigUseCases configUseCases, RxSchedulersProvider rxSchedulers) {
    return new MessageAnswerUseCasesImpl(chatsUseCases, messagesRepository, configUseCases, rxSchedulers);
  }

  @Override
  public MessageAnswerUseCasesImpl get() {
    // The casts are required because the raw Providers return Object. A mis-typed binding fails
    // here with ClassCastException.
    return newInstance((IChatsUseCases) chatsUseCasesProvider.get(), (IMessagesRepository) messagesRepositoryProvider.get(), (IConfigUseCases) configRepositoryProvider.get(), (RxSchedulersProvider) rxSchedulersProvider.get());
  }
}
