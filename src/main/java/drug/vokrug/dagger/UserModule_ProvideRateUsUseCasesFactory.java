/*
 * Supplies IRateUsUseCase to the injection graph by taking a RateUsUseCaseImpl from its provider
 * and handing it to UserModule.provideRateUsUseCases. Each get runs provideInstance and then
 * proxyProvideRateUsUseCases. Nothing is cached, so every get repeats the whole chain.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.rateus.IRateUsUseCase;
import drug.vokrug.rateus.domain.RateUsUseCaseImpl;

import javax.inject.Provider;

public final class UserModule_ProvideRateUsUseCasesFactory implements Factory<IRateUsUseCase> {
  private final UserModule module;

  private final Provider<RateUsUseCaseImpl> useCasesProvider;

  public UserModule_ProvideRateUsUseCasesFactory(UserModule module,
      Provider<RateUsUseCaseImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IRateUsUseCase get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IRateUsUseCase provideInstance(UserModule module,
      Provider<RateUsUseCaseImpl> useCasesProvider) {
    return proxyProvideRateUsUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideRateUsUseCasesFactory create(UserModule module,
      Provider<RateUsUseCaseImpl> useCasesProvider) {
    return new UserModule_ProvideRateUsUseCasesFactory(module, useCasesProvider);
  }

  public static IRateUsUseCase proxyProvideRateUsUseCases(UserModule instance,
      RateUsUseCaseImpl useCases) {
    // A null result from the module method is rejected here with a NullPointerException carrying
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideRateUsUseCases(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
