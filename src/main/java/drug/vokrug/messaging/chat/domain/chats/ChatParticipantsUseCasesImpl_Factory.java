/*
 * Supplies ChatParticipantsUseCasesImpl for Dagger. It keeps providers for the chats repository,
 * config and user use cases. On each get() it pulls one value from each and constructs a fresh
 * instance through newInstance. create and newInstance are static shortcuts to the constructor and
 * to the target constructor.
 */
package drug.vokrug.messaging.chat.domain.chats;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.data.chats.IChatsRepository;
import drug.vokrug.user.IUserUseCases;

public final class ChatParticipantsUseCasesImpl_Factory implements Factory {
  private final Provider chatsRepositoryProvider;

  private final Provider configUseCasesProvider;

  private final Provider userUseCasesProvider;

  public ChatParticipantsUseCasesImpl_Factory(Provider chatsRepositoryProvider, Provider configUseCasesProvider, Provider userUseCasesProvider) {
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  public static ChatParticipantsUseCasesImpl_Factory create(Provider chatsRepositoryProvider, Provider configUseCasesProvider, Provider userUseCasesProvider) {
    return new ChatParticipantsUseCasesImpl_Factory(chatsRepositoryProvider, configUseCasesProvider, userUseCasesProvider);
  }

  public static ChatParticipantsUseCasesImpl newInstance(IChatsRepository chatsRepository, IConfigUseCases configUseCases, IUserUseCases userUseCases) {
    return new ChatParticipantsUseCasesImpl(chatsRepository, configUseCases, userUseCases);
  }

  @Override
  public ChatParticipantsUseCasesImpl get() {
    // The casts turn raw Provider results into the constructor's types. A mis-bound provider fails
    // here with ClassCastException.
    return newInstance((IChatsRepository) chatsRepositoryProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get());
  }
}
