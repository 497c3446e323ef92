/*
 * Turns a provided ChatsListPageUseCasesImpl into the IChatsListPageUseCases binding. get fetches
 * the implementation and hands it, together with the stored module, to the static provide method.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chatlist.domain.ChatsListPageUseCasesImpl;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideChatsListPageUseCasesFactory implements Factory<IChatsListPageUseCases> {
  private final UserModule module;

  private final Provider<ChatsListPageUseCasesImpl> useCasesProvider;

  public UserModule_ProvideChatsListPageUseCasesFactory(UserModule module,
      Provider<ChatsListPageUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IChatsListPageUseCases get() {
    return provideChatsListPageUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideChatsListPageUseCasesFactory create(UserModule module,
      Provider<ChatsListPageUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideChatsListPageUseCasesFactory(module, useCasesProvider);
  }

  public static IChatsListPageUseCases provideChatsListPageUseCases(UserModule instance,
      ChatsListPageUseCasesImpl useCases) {
    // The result comes from UserModule.provideChatsListPageUseCases and is checked for null. A
    // null return raises a NullPointerException here, before any consumer receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideChatsListPageUseCases(useCases));
  }
}
