package drug.vokrug.dagger;

import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.data.SupportRepositoryImpl;

/**
 * Holds no instance itself; every get() goes back to repositoryProvider.
 */
public final class NetworkModule_ProvideSupportRepositoryFactory implements ad.c_2 {
  private final NetworkModule module;

  private final dn.a_2 repositoryProvider;

  public NetworkModule_ProvideSupportRepositoryFactory(NetworkModule module, dn.a_2 repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static NetworkModule_ProvideSupportRepositoryFactory create(NetworkModule module, dn.a_2 repositoryProvider) {
    return new NetworkModule_ProvideSupportRepositoryFactory(module, repositoryProvider);
  }

  /**
   * The same SupportRepositoryImpl object is handed back, typed as ISupportRepository.
   */
  public static ISupportRepository provideSupportRepository(NetworkModule module, SupportRepositoryImpl impl) {
    a.a_2.h(impl);
    return impl;
  }

  @Override
  public ISupportRepository get() {
    // A value that is not a SupportRepositoryImpl makes this cast throw ClassCastException.
    return provideSupportRepository(module, (SupportRepositoryImpl) repositoryProvider.get());
  }
}
