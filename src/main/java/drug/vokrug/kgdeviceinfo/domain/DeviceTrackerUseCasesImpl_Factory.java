/*
 * Builds DeviceTrackerUseCasesImpl objects for dependency injection from five providers: config
 * use cases, device tracker repository, sensor info repository, APK info repository and user use
 * cases. create only stores the providers. get asks each one for its current value and hands the
 * values to newInstance, which calls the constructor directly. Nothing is cached here, so each get
 * call builds a new object.
 */
package drug.vokrug.kgdeviceinfo.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class DeviceTrackerUseCasesImpl_Factory implements Factory {
  /**
   * Providers are raw-typed, so get casts each result to the interface the constructor expects; a
   * provider yielding another type fails with ClassCastException.
   */
  private final Provider configRepositoryProvider;

  private final Provider deviceTrackerRepositoryProvider;

  private final Provider sensorRepositoryProvider;

  private final Provider apkInfoRepositoryProvider;

  private final Provider userUseCasesProvider;

  public DeviceTrackerUseCasesImpl_Factory(Provider configRepositoryProvider,
      Provider deviceTrackerRepositoryProvider,
      Provider sensorRepositoryProvider,
      Provider apkInfoRepositoryProvider,
      Provider userUseCasesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.deviceTrackerRepositoryProvider = deviceTrackerRepositoryProvider;
    this.sensorRepositoryProvider = sensorRepositoryProvider;
    this.apkInfoRepositoryProvider = apkInfoRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  public static DeviceTrackerUseCasesImpl_Factory create(
      Provider configRepositoryProvider,
      Provider deviceTrackerRepositoryProvider,
      Provider sensorRepositoryProvider,
      Provider apkInfoRepositoryProvider,
      Provider userUseCasesProvider) {
    return new DeviceTrackerUseCasesImpl_Factory(configRepositoryProvider, deviceTrackerRepositoryProvider, sensorRepositoryProvider, apkInfoRepositoryProvider, userUseCasesProvider);
  }

  public static DeviceTrackerUseCasesImpl newInstance(IConfigUseCases configRepository,
      IDeviceTrackerRepository deviceTrackerRepository, ISensorInfoRepository sensorRepository,
      IApkInfoRepository apkInfoRepository, IUserUseCases userUseCases) {
    return new DeviceTrackerUseCasesImpl(configRepository, deviceTrackerRepository, sensorRepository, apkInfoRepository, userUseCases);
  }

  @Override
  public DeviceTrackerUseCasesImpl get() {
    // Providers are queried once per call, in constructor-argument order, so each provider's own
    // scoping decides whether dependencies are shared between instances.
    return newInstance((IConfigUseCases) configRepositoryProvider.get(),
        (IDeviceTrackerRepository) deviceTrackerRepositoryProvider.get(),
        (ISensorInfoRepository) sensorRepositoryProvider.get(),
        (IApkInfoRepository) apkInfoRepositoryProvider.get(),
        (IUserUseCases) userUseCasesProvider.get());
  }
}
