/*
 * Supplies IAuthUseCases for NetworkModule from an AuthUseCasesImpl provider; each get() casts the
 * provider's value to AuthUseCasesImpl and returns it under the interface.
 */
package drug.vokrug.dagger;

import com.lannetia.auth.domain.AuthUseCasesImpl;

import drug.vokrug.auth.domain.IAuthUseCases;

public final class NetworkModule_ProvideAuthUseCasesFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider useCasesProvider;

  public NetworkModule_ProvideAuthUseCasesFactory(
      NetworkModule module, javax.inject.Provider useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IAuthUseCases get() {
    return provideAuthUseCases(module, (AuthUseCasesImpl) useCasesProvider.get());
  }

  public static NetworkModule_ProvideAuthUseCasesFactory create(
      NetworkModule module, javax.inject.Provider useCasesProvider) {
    return new NetworkModule_ProvideAuthUseCasesFactory(module, useCasesProvider);
  }

  public static IAuthUseCases provideAuthUseCases(NetworkModule instance,
      AuthUseCasesImpl useCases) {
    // The check throws NullPointerException when the provider returns null, so injected classes
    // never receive a null IAuthUseCases along this path.
    dagger.internal.Preconditions.checkNotNullFromProvides(useCases);
    return useCases;
  }
}
