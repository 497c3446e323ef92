/*
 * Produces IChatPinningUseCases from UserModule. get obtains a ChatPinningUseCases from the
 * provider, and provideChatPinningUseCases hands it to the module method. create builds the
 * factory from a module and a provider.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chatlist.domain.ChatPinningUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideChatPinningUseCasesFactory implements Factory<IChatPinningUseCases> {
  private final UserModule module;

  private final Provider<ChatPinningUseCases> useCaseProvider;

  public UserModule_ProvideChatPinningUseCasesFactory(UserModule module,
      Provider<ChatPinningUseCases> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public IChatPinningUseCases get() {
    return provideChatPinningUseCases(module, useCaseProvider.get());
  }

  public static UserModule_ProvideChatPinningUseCasesFactory create(UserModule module,
      Provider<ChatPinningUseCases> useCaseProvider) {
    return new UserModule_ProvideChatPinningUseCasesFactory(module, useCaseProvider);
  }

  public static IChatPinningUseCases provideChatPinningUseCases(UserModule instance,
      ChatPinningUseCases useCase) {
    // The module's return value must be non-null; checkNotNullFromProvides throws a
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideChatPinningUseCases(useCase));
  }
}
