package drug.vokrug.saa.domain;

import ad.c_2;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.server.data.ClientComponent;

/**
 * Builds a new ConnectionUseCases on every get call. Nothing is cached here.
 */
public final class ConnectionUseCases_Factory implements c_2<ConnectionUseCases> {
  private final a_2<ClientComponent> clientComponentProvider;

  private final a_2<IAppLifecycleObserver> appLifecycleObserverProvider;

  private final a_2<IConfigUseCases> configUseCasesProvider;

  public ConnectionUseCases_Factory(a_2<ClientComponent> clientComponentProvider,
      a_2<IAppLifecycleObserver> appLifecycleObserverProvider,
      a_2<IConfigUseCases> configUseCasesProvider) {
    this.clientComponentProvider = clientComponentProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Provider order must match the constructor and newInstance parameter order.
   */
  public static ConnectionUseCases_Factory create(
      a_2<ClientComponent> clientComponentProvider,
      a_2<IAppLifecycleObserver> appLifecycleObserverProvider,
      a_2<IConfigUseCases> configUseCasesProvider) {
    return new ConnectionUseCases_Factory(clientComponentProvider, appLifecycleObserverProvider, configUseCasesProvider);
  }

  public static ConnectionUseCases newInstance(ClientComponent clientComponent,
      IAppLifecycleObserver appLifecycleObserver, IConfigUseCases configUseCases) {
    return new ConnectionUseCases(clientComponent, appLifecycleObserver, configUseCases);
  }

  @Override
  public ConnectionUseCases get() {
    // All three providers are resolved again on each call, in constructor order.
    return newInstance(clientComponentProvider.get(), appLifecycleObserverProvider.get(), configUseCasesProvider.get());
  }
}
