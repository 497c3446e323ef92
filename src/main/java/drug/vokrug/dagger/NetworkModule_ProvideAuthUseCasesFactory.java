package drug.vokrug.dagger;

import com.lannetia.auth.domain.AuthUseCasesImpl;

import drug.vokrug.auth.domain.IAuthUseCases;

/**
 * Exposes AuthUseCasesImpl under IAuthUseCases. The static method hands back its argument, so the
 * instance's lifetime is the provider's.
 */
public final class NetworkModule_ProvideAuthUseCasesFactory implements ad.c_2 {
  private final NetworkModule module;

  private final dn.a_2 useCasesProvider;

  public NetworkModule_ProvideAuthUseCasesFactory(
      NetworkModule module, dn.a_2 useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IAuthUseCases get() {
    // Throws ClassCastException at get() if the provider does not yield AuthUseCasesImpl.
    return provideAuthUseCases(module, (AuthUseCasesImpl) useCasesProvider.get());
  }

  public static NetworkModule_ProvideAuthUseCasesFactory create(
      NetworkModule module, dn.a_2 useCasesProvider) {
    return new NetworkModule_ProvideAuthUseCasesFactory(module, useCasesProvider);
  }

  public static IAuthUseCases provideAuthUseCases(NetworkModule instance,
      AuthUseCasesImpl useCases) {
    a.a_2.h(useCases);
    return useCases;
  }
}
