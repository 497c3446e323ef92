package drug.vokrug.dagger;

import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.domain.SupportUseCasesImpl;

/**
 * Keeps no instance; every get() asks useCasesProvider again.
 */
public final class NetworkModule_ProvideSupportUseCasesFactory implements ad.c_2 {
  private final NetworkModule module;

  private final dn.a_2 useCasesProvider;

  public NetworkModule_ProvideSupportUseCasesFactory(NetworkModule module, dn.a_2 useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  public static NetworkModule_ProvideSupportUseCasesFactory create(NetworkModule module, dn.a_2 useCasesProvider) {
    return new NetworkModule_ProvideSupportUseCasesFactory(module, useCasesProvider);
  }

  /**
   * The SupportUseCasesImpl it receives goes out unchanged as ISupportUseCases.
   */
  public static ISupportUseCases provideSupportUseCases(NetworkModule module, SupportUseCasesImpl impl) {
    a.a_2.h(impl);
    return impl;
  }

  @Override
  public ISupportUseCases get() {
    // A value that is not a SupportUseCasesImpl makes this cast throw ClassCastException.
    return provideSupportUseCases(module, (SupportUseCasesImpl) useCasesProvider.get());
  }
}
