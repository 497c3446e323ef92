/*
 * Provides IGhostMessagesUseCases to Dagger. get obtains a GhostMessagesUseCasesImpl from the
 * stored provider and hands it to provideGhostMessagesUseCases. That method asks UserModule for
 * the object returned under the interface type.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.domain.messages.GhostMessagesUseCasesImpl;
import drug.vokrug.messaging.chat.domain.messages.IGhostMessagesUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideGhostMessagesUseCasesFactory implements Factory<IGhostMessagesUseCases> {
  private final UserModule module;

  private final Provider<GhostMessagesUseCasesImpl> useCasesProvider;

  public UserModule_ProvideGhostMessagesUseCasesFactory(UserModule module,
      Provider<GhostMessagesUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IGhostMessagesUseCases get() {
    return provideGhostMessagesUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideGhostMessagesUseCasesFactory create(UserModule module,
      Provider<GhostMessagesUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideGhostMessagesUseCasesFactory(module, useCasesProvider);
  }

  public static IGhostMessagesUseCases provideGhostMessagesUseCases(UserModule instance,
      GhostMessagesUseCasesImpl useCases) {
    // When the module returns null, checkNotNullFromProvides throws a NullPointerException; any
    // non-null result is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideGhostMessagesUseCases(useCases));
  }
}
