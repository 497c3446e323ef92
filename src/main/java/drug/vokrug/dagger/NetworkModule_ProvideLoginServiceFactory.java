/*
 * Binds LoginService to ILoginService. get takes the instance from serviceProvider, casts it to
 * LoginService, and provideLoginService returns it after a null check, so no new object is made
 * here.
 */
package drug.vokrug.dagger;

import drug.vokrug.login.ILoginService;
import drug.vokrug.system.LoginService;

public final class NetworkModule_ProvideLoginServiceFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider serviceProvider;

  public NetworkModule_ProvideLoginServiceFactory(NetworkModule module, javax.inject.Provider serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static NetworkModule_ProvideLoginServiceFactory create(NetworkModule module, javax.inject.Provider serviceProvider) {
    return new NetworkModule_ProvideLoginServiceFactory(module, serviceProvider);
  }

  public static ILoginService provideLoginService(NetworkModule module, LoginService service) {
    // Throws NullPointerException when the provider produced null, so a missing service is never
    // injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public ILoginService get() {
    return provideLoginService(module, (LoginService) serviceProvider.get());
  }
}
