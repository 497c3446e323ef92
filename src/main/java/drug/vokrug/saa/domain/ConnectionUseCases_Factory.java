/*
 * Creates ConnectionUseCases from a client component, an app lifecycle observer and config use
 * cases, each taken from its own provider. The providers are only stored at construction. Each get
 * call asks every provider again and builds a new instance. newInstance lets callers pass the
 * three values directly.
 */
package drug.vokrug.saa.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.server.data.ClientComponent;

public final class ConnectionUseCases_Factory implements Factory<ConnectionUseCases> {
  private final Provider<ClientComponent> clientComponentProvider;

  private final Provider<IAppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public ConnectionUseCases_Factory(Provider<ClientComponent> clientComponentProvider,
      Provider<IAppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.clientComponentProvider = clientComponentProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Same as the constructor, and no provider is called here; the providers are first used when get
   * runs.
   */
  public static ConnectionUseCases_Factory create(
      Provider<ClientComponent> clientComponentProvider,
      Provider<IAppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new ConnectionUseCases_Factory(clientComponentProvider, appLifecycleObserverProvider, configUseCasesProvider);
  }

  public static ConnectionUseCases newInstance(ClientComponent clientComponent,
      IAppLifecycleObserver appLifecycleObserver, IConfigUseCases configUseCases) {
    return new ConnectionUseCases(clientComponent, appLifecycleObserver, configUseCases);
  }

  @Override
  public ConnectionUseCases get() {
    // Providers are read in argument order: client component, lifecycle observer, then config use
    // cases.
    return newInstance(clientComponentProvider.get(), appLifecycleObserverProvider.get(), configUseCasesProvider.get());
  }
}
