/*
 * Supplies IConversationUseCases through UserModule. get takes a ConversationUseCasesImpl from the
 * provider and calls the static provide method, which delegates to the module. create builds the
 * factory from a module and a provider.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.domain.ConversationUseCasesImpl;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideConversationUseCasesFactory implements Factory<IConversationUseCases> {
  private final UserModule module;

  private final Provider<ConversationUseCasesImpl> useCasesProvider;

  public UserModule_ProvideConversationUseCasesFactory(UserModule module,
      Provider<ConversationUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IConversationUseCases get() {
    return provideConversationUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideConversationUseCasesFactory create(UserModule module,
      Provider<ConversationUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideConversationUseCasesFactory(module, useCasesProvider);
  }

  public static IConversationUseCases provideConversationUseCases(UserModule instance,
      ConversationUseCasesImpl useCases) {
    // checkNotNullFromProvides rejects a null from the module method with a NullPointerException,
    // so callers never receive null for this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationUseCases(useCases));
  }
}
