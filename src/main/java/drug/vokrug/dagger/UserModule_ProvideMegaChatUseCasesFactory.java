/*
 * Dagger factory for IMegaChatUseCases. It pulls a MegaChatUseCasesImpl from its provider and
 * returns whatever UserModule.provideMegaChatUseCases makes of it. get, provideInstance and
 * proxyProvideMegaChatUseCases call each other in that order, and the last one guards against a
 * null result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.IMegaChatUseCases;
import drug.vokrug.messaging.mega.MegaChatUseCasesImpl;

import javax.inject.Provider;

public final class UserModule_ProvideMegaChatUseCasesFactory implements Factory<IMegaChatUseCases> {
  private final UserModule module;

  private final Provider<MegaChatUseCasesImpl> useCasesProvider;

  /**
   * Keeps references to the module and provider; no instance is created until get.
   */
  public UserModule_ProvideMegaChatUseCasesFactory(
      UserModule module, Provider<MegaChatUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IMegaChatUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IMegaChatUseCases provideInstance(
      UserModule module, Provider<MegaChatUseCasesImpl> useCasesProvider) {
    return proxyProvideMegaChatUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideMegaChatUseCasesFactory create(
      UserModule module, Provider<MegaChatUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideMegaChatUseCasesFactory(module, useCasesProvider);
  }

  public static IMegaChatUseCases proxyProvideMegaChatUseCases(UserModule instance,
      MegaChatUseCasesImpl useCases) {
    // A null from the module surfaces as a NullPointerException with this message rather than as a
    // null injection.
    return Preconditions.checkNotNull(
        instance.provideMegaChatUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
