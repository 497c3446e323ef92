/*
 * Exposes ConnectionUseCases as IConnectionUseCases for NetworkModule: each get() asks the
 * provider for the concrete use cases and returns the same reference under the interface type.
 */
package drug.vokrug.dagger;

import drug.vokrug.saa.domain.ConnectionUseCases;
import drug.vokrug.saa.domain.IConnectionUseCases;

public final class NetworkModule_GetIConnectionUseCasesFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider useCasesProvider;

  public NetworkModule_GetIConnectionUseCasesFactory(
      NetworkModule module, javax.inject.Provider useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IConnectionUseCases get() {
    return getIConnectionUseCases(module, (ConnectionUseCases) useCasesProvider.get());
  }

  public static NetworkModule_GetIConnectionUseCasesFactory create(
      NetworkModule module, javax.inject.Provider useCasesProvider) {
    return new NetworkModule_GetIConnectionUseCasesFactory(module, useCasesProvider);
  }

  public static IConnectionUseCases getIConnectionUseCases(NetworkModule instance,
      ConnectionUseCases useCases) {
    // The null check runs on every call; a provider returning null makes get() throw
    // NullPointerException instead of handing null to the injected class.
    dagger.internal.Preconditions.checkNotNullFromProvides(useCases);
    return useCases;
  }
}
