/*
 * Dagger factory for IChatsListUseCases. get draws a ChatsListUseCasesImpl from the stored
 * provider and passes it to the module's provideChatsListUseCases through the static helper. The
 * helper can also be called directly with a module and an instance.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chatlist.domain.ChatsListUseCasesImpl;
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideChatsListUseCasesFactory implements Factory<IChatsListUseCases> {
  private final UserModule module;

  private final Provider<ChatsListUseCasesImpl> useCaseProvider;

  public UserModule_ProvideChatsListUseCasesFactory(UserModule module,
      Provider<ChatsListUseCasesImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public IChatsListUseCases get() {
    return provideChatsListUseCases(module, useCaseProvider.get());
  }

  public static UserModule_ProvideChatsListUseCasesFactory create(UserModule module,
      Provider<ChatsListUseCasesImpl> useCaseProvider) {
    return new UserModule_ProvideChatsListUseCasesFactory(module, useCaseProvider);
  }

  public static IChatsListUseCases provideChatsListUseCases(UserModule instance,
      ChatsListUseCasesImpl useCase) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatsListUseCases(useCase));
  }
}
