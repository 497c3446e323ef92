/*
 * Dagger factory for IChangePhoneUseCases. It takes a ChangePhoneUseCasesImpl from its provider
 * and lets NetworkModule.provideChangePhoneUseCases turn it into the interface value. get
 * delegates to the static provideInstance, which delegates to proxyProvideChangePhoneUseCases, so
 * each step can also be reached statically.
 */
package drug.vokrug.dagger;

import com.lannetia.auth.domain.ChangePhoneUseCasesImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.auth.domain.IChangePhoneUseCases;

import javax.inject.Provider;

public final class NetworkModule_ProvideChangePhoneUseCasesFactory implements Factory<IChangePhoneUseCases> {
  private final NetworkModule module;

  private final Provider<ChangePhoneUseCasesImpl> useCasesProvider;

  public NetworkModule_ProvideChangePhoneUseCasesFactory(
      NetworkModule module, Provider<ChangePhoneUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IChangePhoneUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IChangePhoneUseCases provideInstance(
      NetworkModule module, Provider<ChangePhoneUseCasesImpl> useCasesProvider) {
    return proxyProvideChangePhoneUseCases(module, useCasesProvider.get());
  }

  /**
   * Only stores the two arguments; nothing is resolved until get is called.
   */
  public static NetworkModule_ProvideChangePhoneUseCasesFactory create(
      NetworkModule module, Provider<ChangePhoneUseCasesImpl> useCasesProvider) {
    return new NetworkModule_ProvideChangePhoneUseCasesFactory(module, useCasesProvider);
  }

  public static IChangePhoneUseCases proxyProvideChangePhoneUseCases(NetworkModule instance,
      ChangePhoneUseCasesImpl useCases) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of returning null to the injection site.
    return Preconditions.checkNotNull(
        instance.provideChangePhoneUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
