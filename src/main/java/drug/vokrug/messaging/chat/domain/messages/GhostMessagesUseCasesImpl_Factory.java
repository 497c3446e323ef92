package drug.vokrug.messaging.chat.domain.messages;

import ad.c_2;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * Six providers are read on every get(), and each call produces a new GhostMessagesUseCasesImpl.
 */
public final class GhostMessagesUseCasesImpl_Factory implements c_2 {
  private final a_2 userUseCasesProvider;

  private final a_2 messagesUseCasesProvider;

  private final a_2 chatsUseCasesProvider;

  private final a_2 messagesRepositoryProvider;

  /**
   * This provider must yield an IConfigUseCases, despite its name. get() casts it to that type.
   */
  private final a_2 configRepositoryProvider;

  private final a_2 rxSchedulersProvider;

  public GhostMessagesUseCasesImpl_Factory(a_2 userUseCasesProvider, a_2 messagesUseCasesProvider, a_2 chatsUseCasesProvider, a_2 messagesRepositoryProvider, a_2 configRepositoryProvider, a_2 rxSchedulersProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  public static GhostMessagesUseCasesImpl_Factory create(a_2 userUseCasesProvider, a_2 messagesUseCasesProvider, a_2 chatsUseCasesProvider, a_2 messagesRepositoryProvider, a_2 configRepositoryProvider, a_2 rxSchedulersProvider) {
    return new GhostMessagesUseCasesImpl_Factory(userUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, messagesRepositoryProvider, configRepositoryProvider, rxSchedulersProvider);
  }

  /**
   * The messages use cases come from this package, so they need no import. The argument order must
   * stay aligned with the GhostMessagesUseCasesImpl constructor.
   */
  public static GhostMessagesUseCasesImpl newInstance(IUserUseCases userUseCases, IMessagesUseCases messagesUseCases, IChatsUseCases chatsUseCases, IMessagesRepository messagesRepository, IConfigUseCases configUseCases, RxSchedulersProvider rxSchedulers) {
    return new GhostMessagesUseCasesImpl(userUseCases, messagesUseCases, chatsUseCases, messagesRepository, configUseCases, rxSchedulers);
  }

  @Override
  public GhostMessagesUseCasesImpl get() {
    // Arguments are evaluated left to right. A type mismatch from any provider throws
    // ClassCastException at this call.
    return newInstance((IUserUseCases) userUseCasesProvider.get(), (IMessagesUseCases) messagesUseCasesProvider.get(), (IChatsUseCases) chatsUseCasesProvider.get(), (IMessagesRepository) messagesRepositoryProvider.get(), (IConfigUseCases) configRepositoryProvider.get(), (RxSchedulersProvider) rxSchedulersProvider.get());
  }
}
