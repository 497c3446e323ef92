package drug.vokrug.dagger;

import drug.vokrug.login.ILoginService;
import drug.vokrug.system.LoginService;

/**
 * Keeps no instance; each get() asks serviceProvider again.
 */
public final class NetworkModule_ProvideLoginServiceFactory implements ad.c_2 {
  private final NetworkModule module;

  private final dn.a_2 serviceProvider;

  public NetworkModule_ProvideLoginServiceFactory(NetworkModule module, dn.a_2 serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static NetworkModule_ProvideLoginServiceFactory create(NetworkModule module, dn.a_2 serviceProvider) {
    return new NetworkModule_ProvideLoginServiceFactory(module, serviceProvider);
  }

  /**
   * Returns the LoginService it receives, unchanged, as ILoginService.
   */
  public static ILoginService provideLoginService(NetworkModule module, LoginService service) {
    a.a_2.h(service);
    return service;
  }

  @Override
  public ILoginService get() {
    // A value that is not a LoginService makes this cast throw ClassCastException.
    return provideLoginService(module, (LoginService) serviceProvider.get());
  }
}
