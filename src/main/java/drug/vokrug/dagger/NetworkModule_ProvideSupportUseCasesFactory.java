/*
 * Supplies SupportUseCasesImpl wherever ISupportUseCases is asked for. get fetches from
 * useCasesProvider and casts the Object result, and provideSupportUseCases returns it once it is
 * confirmed non-null.
 */
package drug.vokrug.dagger;

import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.domain.SupportUseCasesImpl;

public final class NetworkModule_ProvideSupportUseCasesFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider useCasesProvider;

  public NetworkModule_ProvideSupportUseCasesFactory(NetworkModule module, javax.inject.Provider useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  public static NetworkModule_ProvideSupportUseCasesFactory create(NetworkModule module, javax.inject.Provider useCasesProvider) {
    return new NetworkModule_ProvideSupportUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Returns impl itself; given null, it throws NullPointerException and returns nothing.
   */
  public static ISupportUseCases provideSupportUseCases(NetworkModule module, SupportUseCasesImpl impl) {
    dagger.internal.Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }

  /**
   * Each call asks the provider again, so whether callers share an instance depends on that
   * provider.
   */
  @Override
  public ISupportUseCases get() {
    return provideSupportUseCases(module, (SupportUseCasesImpl) useCasesProvider.get());
  }
}
