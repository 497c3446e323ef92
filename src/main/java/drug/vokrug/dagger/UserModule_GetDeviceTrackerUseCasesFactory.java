/*
 * Wraps UserModule.getDeviceTrackerUseCases as a Factory. Its get method takes a
 * DeviceTrackerUseCasesImpl from the Provider, calls the module method with it and returns the
 * result as IDeviceTrackerUseCases once the result is checked for null.
 */
package drug.vokrug.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.kgdeviceinfo.domain.DeviceTrackerUseCasesImpl;

public final class UserModule_GetDeviceTrackerUseCasesFactory implements Factory<IDeviceTrackerUseCases> {
  private final UserModule module;

  private final Provider<DeviceTrackerUseCasesImpl> trackerUseCasesProvider;

  public UserModule_GetDeviceTrackerUseCasesFactory(UserModule module,
      Provider<DeviceTrackerUseCasesImpl> trackerUseCasesProvider) {
    this.module = module;
    this.trackerUseCasesProvider = trackerUseCasesProvider;
  }

  @Override
  public IDeviceTrackerUseCases get() {
    // Delegates to the static method, so both paths share the same null check.
    return getDeviceTrackerUseCases(module, trackerUseCasesProvider.get());
  }

  /**
   * Stores its two arguments as they are. Nothing is resolved until get is called.
   */
  public static UserModule_GetDeviceTrackerUseCasesFactory create(UserModule module,
      Provider<DeviceTrackerUseCasesImpl> trackerUseCasesProvider) {
    return new UserModule_GetDeviceTrackerUseCasesFactory(module, trackerUseCasesProvider);
  }

  /**
   * Usable without a factory instance when the caller already has the implementation object.
   */
  public static IDeviceTrackerUseCases getDeviceTrackerUseCases(UserModule instance,
      DeviceTrackerUseCasesImpl useCases) {
    IDeviceTrackerUseCases provided = instance.getDeviceTrackerUseCases(useCases);
    // rejects a null result from the module
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
