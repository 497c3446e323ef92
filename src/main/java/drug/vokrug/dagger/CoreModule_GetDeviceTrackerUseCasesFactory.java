/*
 * Supplies IDeviceTrackerUseCases to the graph. get() goes through provideInstance, which resolves
 * a DeviceTrackerUseCasesImpl from its provider and passes it to
 * CoreModule.getDeviceTrackerUseCases. proxyGetDeviceTrackerUseCases throws a NullPointerException
 * with the given message if the module method returns null, so injected use cases are never null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.kgdeviceinfo.domain.DeviceTrackerUseCasesImpl;

import javax.inject.Provider;

public final class CoreModule_GetDeviceTrackerUseCasesFactory implements Factory<IDeviceTrackerUseCases> {
  private final CoreModule module;

  private final Provider<DeviceTrackerUseCasesImpl> trackerUseCasesProvider;

  public CoreModule_GetDeviceTrackerUseCasesFactory(CoreModule module,
      Provider<DeviceTrackerUseCasesImpl> trackerUseCasesProvider) {
    this.module = module;
    this.trackerUseCasesProvider = trackerUseCasesProvider;
  }

  @Override
  public IDeviceTrackerUseCases get() {
    return provideInstance(module, trackerUseCasesProvider);
  }

  public static IDeviceTrackerUseCases provideInstance(CoreModule module,
      Provider<DeviceTrackerUseCasesImpl> trackerUseCasesProvider) {
    // A fresh provider lookup happens on every get(), so instance sharing is decided by the
    // provider's scope, not by this factory.
    return proxyGetDeviceTrackerUseCases(module, trackerUseCasesProvider.get());
  }

  public static CoreModule_GetDeviceTrackerUseCasesFactory create(CoreModule module,
      Provider<DeviceTrackerUseCasesImpl> trackerUseCasesProvider) {
    return new CoreModule_GetDeviceTrackerUseCasesFactory(module, trackerUseCasesProvider);
  }

  public static IDeviceTrackerUseCases proxyGetDeviceTrackerUseCases(CoreModule instance,
      DeviceTrackerUseCasesImpl trackerUseCases) {
    return Preconditions.checkNotNull(instance.getDeviceTrackerUseCases(trackerUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
