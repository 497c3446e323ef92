/*
 * Resolves ISupportUseCases through UserModule.provideSupportUseCases, feeding it the
 * SupportUseCasesImpl that useCasesProvider yields. The module and provider are fixed at
 * construction. Every get walks provideInstance and proxyProvideSupportUseCases again without
 * caching a result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.domain.SupportUseCasesImpl;

import javax.inject.Provider;

public final class UserModule_ProvideSupportUseCasesFactory implements Factory<ISupportUseCases> {
  private final UserModule module;

  private final Provider<SupportUseCasesImpl> useCasesProvider;

  public UserModule_ProvideSupportUseCasesFactory(UserModule module,
      Provider<SupportUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ISupportUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  /**
   * Static, so a value can be built from a module and a provider without holding this factory.
   */
  public static ISupportUseCases provideInstance(UserModule module,
      Provider<SupportUseCasesImpl> useCasesProvider) {
    return proxyProvideSupportUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideSupportUseCasesFactory create(UserModule module,
      Provider<SupportUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideSupportUseCasesFactory(module, useCasesProvider);
  }

  public static ISupportUseCases proxyProvideSupportUseCases(UserModule instance,
      SupportUseCasesImpl useCases) {
    // Rejects a null module result with a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(instance.provideSupportUseCases(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
