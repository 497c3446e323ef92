/*
 * Resolves IChatsUseCases for Dagger. The stored provider yields a ChatsUseCasesImpl, and the
 * static method passes it to the module, which decides the object returned under the interface
 * type.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.domain.chats.ChatsUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideChatsUseCasesFactory implements Factory<IChatsUseCases> {
  private final UserModule module;

  private final Provider<ChatsUseCasesImpl> useCasesProvider;

  public UserModule_ProvideChatsUseCasesFactory(UserModule module,
      Provider<ChatsUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IChatsUseCases get() {
    return provideChatsUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideChatsUseCasesFactory create(UserModule module,
      Provider<ChatsUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideChatsUseCasesFactory(module, useCasesProvider);
  }

  public static IChatsUseCases provideChatsUseCases(UserModule instance, ChatsUseCasesImpl useCases) {
    // If the module's provideChatsUseCases returns null, checkNotNullFromProvides throws a
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideChatsUseCases(useCases));
  }
}
