/*
 * Supplies an IDeviceTrackerRepository to the dependency graph. get() passes through the static
 * provideInstance, which takes a DeviceTrackerRepositoryImpl from the injected provider and hands
 * it to CoreModule.getDeviceTrackerRepository. proxyGetDeviceTrackerRepository then rejects a null
 * result, so callers always receive a non-null repository or get a NullPointerException with the
 * given message.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.kgdeviceinfo.data.DeviceTrackerRepositoryImpl;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerRepository;

import javax.inject.Provider;

public final class CoreModule_GetDeviceTrackerRepositoryFactory implements Factory<IDeviceTrackerRepository> {
  private final CoreModule module;

  private final Provider<DeviceTrackerRepositoryImpl> repositoryProvider;

  public CoreModule_GetDeviceTrackerRepositoryFactory(CoreModule module,
      Provider<DeviceTrackerRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IDeviceTrackerRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IDeviceTrackerRepository provideInstance(CoreModule module,
      Provider<DeviceTrackerRepositoryImpl> repositoryProvider) {
    // The provider is resolved on every call, so whether repeated get() calls share one repository
    // depends on how that provider is scoped.
    return proxyGetDeviceTrackerRepository(module, repositoryProvider.get());
  }

  public static CoreModule_GetDeviceTrackerRepositoryFactory create(CoreModule module,
      Provider<DeviceTrackerRepositoryImpl> repositoryProvider) {
    return new CoreModule_GetDeviceTrackerRepositoryFactory(module, repositoryProvider);
  }

  public static IDeviceTrackerRepository proxyGetDeviceTrackerRepository(CoreModule instance,
      DeviceTrackerRepositoryImpl repository) {
    return Preconditions.checkNotNull(instance.getDeviceTrackerRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
