/*
 * Turns a provider of ConnectionInfoUseCases into the IConnectionInfoUseCases binding for
 * NetworkModule: get() pulls the concrete object, checks it is not null and returns it unchanged.
 */
package drug.vokrug.dagger;

import com.lannetia.network.ConnectionInfoUseCases;
import com.lannetia.network.IConnectionInfoUseCases;

public final class NetworkModule_ProvideConnectionInfoUseCasesFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider useCasesProvider;

  public NetworkModule_ProvideConnectionInfoUseCasesFactory(
      NetworkModule module, javax.inject.Provider useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IConnectionInfoUseCases get() {
    // The provider is raw, so its value is cast; a type other than ConnectionInfoUseCases causes
    // ClassCastException.
    return provideConnectionInfoUseCases(module, (ConnectionInfoUseCases) useCasesProvider.get());
  }

  public static NetworkModule_ProvideConnectionInfoUseCasesFactory create(
      NetworkModule module, javax.inject.Provider useCasesProvider) {
    return new NetworkModule_ProvideConnectionInfoUseCasesFactory(module, useCasesProvider);
  }

  public static IConnectionInfoUseCases provideConnectionInfoUseCases(NetworkModule instance,
      ConnectionInfoUseCases useCases) {
    // Null is refused with NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(useCases);
    return useCases;
  }
}
