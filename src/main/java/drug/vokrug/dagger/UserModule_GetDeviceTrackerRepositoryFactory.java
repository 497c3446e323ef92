/*
 * Wraps UserModule.getDeviceTrackerRepository as a Factory. The constructor or create only stores
 * the module and the Provider; the implementation is fetched from the Provider and passed through
 * the module only when get is called.
 */
package drug.vokrug.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.kgdeviceinfo.data.DeviceTrackerRepositoryImpl;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerRepository;

public final class UserModule_GetDeviceTrackerRepositoryFactory implements Factory<IDeviceTrackerRepository> {
  private final UserModule module;

  private final Provider<DeviceTrackerRepositoryImpl> repositoryProvider;

  public UserModule_GetDeviceTrackerRepositoryFactory(UserModule module,
      Provider<DeviceTrackerRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IDeviceTrackerRepository get() {
    // Each call fetches the implementation again from the provider, then routes it through the
    // module.
    return getDeviceTrackerRepository(module, repositoryProvider.get());
  }

  /**
   * Equivalent to the constructor. It calls neither the provider nor the module, so nothing is
   * built until get runs.
   */
  public static UserModule_GetDeviceTrackerRepositoryFactory create(UserModule module,
      Provider<DeviceTrackerRepositoryImpl> repositoryProvider) {
    return new UserModule_GetDeviceTrackerRepositoryFactory(module, repositoryProvider);
  }

  /**
   * The actual binding step. The result is whatever the module returns, and a null result throws.
   */
  public static IDeviceTrackerRepository getDeviceTrackerRepository(UserModule instance,
      DeviceTrackerRepositoryImpl repository) {
    IDeviceTrackerRepository provided = instance.getDeviceTrackerRepository(repository);
    // rejects a null result from the module
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
