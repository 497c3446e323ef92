/*
 * Supplies ChatParticipantsUseCasesImpl instances to Dagger from a chats repository provider and a
 * user use-cases provider. create stores the two providers, and get resolves both through
 * provideInstance, building a new object on each call. newChatParticipantsUseCasesImpl builds one
 * from instances the caller already has.
 */
package drug.vokrug.messaging.chat.domain;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatParticipantsUseCasesImpl_Factory implements Factory<ChatParticipantsUseCasesImpl> {
  private final Provider<IChatsRepository> chatsRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ChatParticipantsUseCasesImpl_Factory(Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ChatParticipantsUseCasesImpl get() {
    return provideInstance(chatsRepositoryProvider, userUseCasesProvider);
  }

  public static ChatParticipantsUseCasesImpl provideInstance(
      Provider<IChatsRepository> chatsRepositoryProvider, Provider<IUserUseCases> userUseCasesProvider) {
    // The repository is resolved before the user use cases, so a failure in the first leaves the
    // second unrequested. Each call resolves both again, so the object gets whatever the providers
    // return at that moment.
    return new ChatParticipantsUseCasesImpl(chatsRepositoryProvider.get(), userUseCasesProvider.get());
  }

  public static ChatParticipantsUseCasesImpl_Factory create(
      Provider<IChatsRepository> chatsRepositoryProvider, Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatParticipantsUseCasesImpl_Factory(chatsRepositoryProvider, userUseCasesProvider);
  }

  public static ChatParticipantsUseCasesImpl newChatParticipantsUseCasesImpl(
      IChatsRepository chatsRepository, IUserUseCases userUseCases) {
    return new ChatParticipantsUseCasesImpl(chatsRepository, userUseCases);
  }
}
