/*
 * Dagger factory for ClientCore, built from the application, the app state component and the
 * device info use cases. get() resolves the three providers and calls newInstance, which runs the
 * ClientCore constructor. That constructor calls deviceInfoUseCases.update(app), so every get()
 * also refreshes device info.
 */
package drug.vokrug.system;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.app.DVApplication;
import drug.vokrug.system.component.AppStateComponent;

public final class ClientCore_Factory implements Factory<ClientCore> {
  private final Provider<DVApplication> appProvider;

  private final Provider<AppStateComponent> stateComponentProvider;

  private final Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider;

  public ClientCore_Factory(Provider<DVApplication> appProvider,
      Provider<AppStateComponent> stateComponentProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider) {
    this.appProvider = appProvider;
    this.stateComponentProvider = stateComponentProvider;
    this.deviceInfoUseCasesProvider = deviceInfoUseCasesProvider;
  }

  @Override
  public ClientCore get() {
    // Each call makes a new ClientCore, even though the class is marked application-scoped.
    // Keeping a single instance has to happen outside this factory, which holds none.
    return newInstance(appProvider.get(), stateComponentProvider.get(), deviceInfoUseCasesProvider.get());
  }

  public static ClientCore_Factory create(Provider<DVApplication> appProvider,
      Provider<AppStateComponent> stateComponentProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider) {
    return new ClientCore_Factory(appProvider, stateComponentProvider, deviceInfoUseCasesProvider);
  }

  public static ClientCore newInstance(DVApplication app, AppStateComponent stateComponent,
      IDeviceInfoUseCases deviceInfoUseCases) {
    return new ClientCore(app, stateComponent, deviceInfoUseCases);
  }
}
