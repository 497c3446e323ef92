/*
 * Binds IChatParticipantsUseCases for Dagger. The factory keeps the UserModule and a provider of
 * ChatParticipantsUseCasesImpl. get resolves the implementation and passes both to the static
 * method, which calls the module's provide method.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.domain.chats.ChatParticipantsUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideChatParticipantsUseCasesFactory implements Factory<IChatParticipantsUseCases> {
  private final UserModule module;

  private final Provider<ChatParticipantsUseCasesImpl> useCasesProvider;

  public UserModule_ProvideChatParticipantsUseCasesFactory(UserModule module,
      Provider<ChatParticipantsUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IChatParticipantsUseCases get() {
    return provideChatParticipantsUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideChatParticipantsUseCasesFactory create(UserModule module,
      Provider<ChatParticipantsUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideChatParticipantsUseCasesFactory(module, useCasesProvider);
  }

  public static IChatParticipantsUseCases provideChatParticipantsUseCases(UserModule instance,
      ChatParticipantsUseCasesImpl useCases) {
    // A module method that returns null triggers a NullPointerException from
    // checkNotNullFromProvides. Otherwise the module's object is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideChatParticipantsUseCases(useCases));
  }
}
