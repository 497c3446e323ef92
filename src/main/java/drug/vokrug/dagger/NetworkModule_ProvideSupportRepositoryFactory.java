/*
 * Provides SupportRepositoryImpl for requests of ISupportRepository. Each get call fetches from
 * repositoryProvider, casts, and passes the object to provideSupportRepository, which checks for
 * null and returns it unchanged. The provider therefore decides the repository's lifetime and
 * whether it is shared.
 */
package drug.vokrug.dagger;

import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.data.SupportRepositoryImpl;

public final class NetworkModule_ProvideSupportRepositoryFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider repositoryProvider;

  public NetworkModule_ProvideSupportRepositoryFactory(NetworkModule module, javax.inject.Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static NetworkModule_ProvideSupportRepositoryFactory create(NetworkModule module, javax.inject.Provider repositoryProvider) {
    return new NetworkModule_ProvideSupportRepositoryFactory(module, repositoryProvider);
  }

  public static ISupportRepository provideSupportRepository(NetworkModule module, SupportRepositoryImpl impl) {
    dagger.internal.Preconditions.checkNotNullFromProvides(impl);
    // Returns the same reference as the argument, with no copy or wrapper.
    return impl;
  }

  @Override
  public ISupportRepository get() {
    return provideSupportRepository(module, (SupportRepositoryImpl) repositoryProvider.get());
  }
}
