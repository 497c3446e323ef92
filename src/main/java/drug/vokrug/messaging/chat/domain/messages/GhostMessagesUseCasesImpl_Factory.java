/*
 * Builds GhostMessagesUseCasesImpl for Dagger. Six Providers are stored at construction: user,
 * message and chat use cases, the messages repository, config use cases and the Rx schedulers. On
 * each get() every provider is asked once, in that order, and its result is cast and passed
 * through newInstance into a newly constructed GhostMessagesUseCasesImpl. create and newInstance
 * are static entry points for callers that hold providers or ready dependencies.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class GhostMessagesUseCasesImpl_Factory implements Factory {
  private final Provider userUseCasesProvider;

  private final Provider messagesUseCasesProvider;

  private final Provider chatsUseCasesProvider;

  private final Provider messagesRepositoryProvider;

  /**
   * Despite the repository name, this provider's value is cast to IConfigUseCases in get().
   */
  private final Provider configRepositoryProvider;

  private final Provider rxSchedulersProvider;

  public GhostMessagesUseCasesImpl_Factory(Provider userUseCasesProvider, Provider messagesUseCasesProvider, Provider chatsUseCasesProvider, Provider messagesRepositoryProvider, Provider configRepositoryProvider, Provider rxSchedulersProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  public static GhostMessagesUseCasesImpl_Factory create(Provider userUseCasesProvider, Provider messagesUseCasesProvider, Provider chatsUseCasesProvider, Provider messagesRepositoryProvider, Provider configRepositoryProvider, Provider rxSchedulersProvider) {
    return new GhostMessagesUseCasesImpl_Factory(userUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, messagesRepositoryProvider, configRepositoryProvider, rxSchedulersProvider);
  }

  /**
   * The arguments go to the constructor in the same order as the factory's fields. The six types
   * are distinct, so the compiler would catch a reordering.
   */
  public static GhostMessagesUseCasesImpl newInstance(IUserUseCases userUseCases, IMessagesUseCases messagesUseCases, IChatsUseCases chatsUseCases, IMessagesRepository messagesRepository, IConfigUseCases configUseCases, RxSchedulersProvider rxSchedulers) {
    return new GhostMessagesUseCasesImpl(userUseCases, messagesUseCases, chatsUseCases, messagesRepository, configUseCases, rxSchedulers);
  }

  @Override
  public GhostMessagesUseCasesImpl get() {
    // Raw providers return Object, so each value is cast. A provider bound to the wrong type fails
    // with ClassCastException during this call.
    return newInstance((IUserUseCases) userUseCasesProvider.get(), (IMessagesUseCases) messagesUseCasesProvider.get(), (IChatsUseCases) chatsUseCasesProvider.get(), (IMessagesRepository) messagesRepositoryProvider.get(), (IConfigUseCases) configRepositoryProvider.get(), (RxSchedulersProvider) rxSchedulersProvider.get());
  }
}
