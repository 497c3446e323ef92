/*
 * Dagger factory for DeviceTrackerRepositoryImpl, which needs two sources: an
 * IDeviceInfoDataSource and an IDeviceTrackerDataSource. Each get() call queries both stored
 * providers and constructs a new repository through newInstance.
 */
package drug.vokrug.kgdeviceinfo.data;

import dagger.internal.Factory;

import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;

public final class DeviceTrackerRepositoryImpl_Factory implements Factory {
  private final javax.inject.Provider deviceInfoDataSourceProvider;

  /**
   * Despite its name, this provider must supply an IDeviceTrackerDataSource, as the cast in get()
   * shows.
   */
  private final javax.inject.Provider preferencesDataSourceProvider;

  public DeviceTrackerRepositoryImpl_Factory(
      javax.inject.Provider deviceInfoDataSourceProvider,
      javax.inject.Provider preferencesDataSourceProvider) {
    this.deviceInfoDataSourceProvider = deviceInfoDataSourceProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public DeviceTrackerRepositoryImpl get() {
    // Arguments follow the constructor order, device info first and tracker second; swapping the
    // providers would fail at these unchecked casts.
    return newInstance((IDeviceInfoDataSource) deviceInfoDataSourceProvider.get(),
        (IDeviceTrackerDataSource) preferencesDataSourceProvider.get());
  }

  public static DeviceTrackerRepositoryImpl_Factory create(
      javax.inject.Provider deviceInfoDataSourceProvider,
      javax.inject.Provider preferencesDataSourceProvider) {
    return new DeviceTrackerRepositoryImpl_Factory(deviceInfoDataSourceProvider, preferencesDataSourceProvider);
  }

  public static DeviceTrackerRepositoryImpl newInstance(IDeviceInfoDataSource deviceInfoDataSource,
      IDeviceTrackerDataSource preferencesDataSource) {
    return new DeviceTrackerRepositoryImpl(deviceInfoDataSource, preferencesDataSource);
  }
}
