package drug.vokrug.kgdeviceinfo.data;

import ad.c_2;

import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;

public final class DeviceTrackerRepositoryImpl_Factory implements c_2 {
  private final dn.a_2 deviceInfoDataSourceProvider;

  /**
   * Despite its name, this must supply an IDeviceTrackerDataSource, because get() casts it to that
   * type.
   */
  private final dn.a_2 preferencesDataSourceProvider;

  public DeviceTrackerRepositoryImpl_Factory(
      dn.a_2 deviceInfoDataSourceProvider,
      dn.a_2 preferencesDataSourceProvider) {
    this.deviceInfoDataSourceProvider = deviceInfoDataSourceProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public DeviceTrackerRepositoryImpl get() {
    // Each call resolves both again and builds a new repository. Either wrong type throws
    // ClassCastException here.
    return newInstance((IDeviceInfoDataSource) deviceInfoDataSourceProvider.get(),
        (IDeviceTrackerDataSource) preferencesDataSourceProvider.get());
  }

  public static DeviceTrackerRepositoryImpl_Factory create(
      dn.a_2 deviceInfoDataSourceProvider,
      dn.a_2 preferencesDataSourceProvider) {
    return new DeviceTrackerRepositoryImpl_Factory(deviceInfoDataSourceProvider, preferencesDataSourceProvider);
  }

  public static DeviceTrackerRepositoryImpl newInstance(IDeviceInfoDataSource deviceInfoDataSource,
      IDeviceTrackerDataSource preferencesDataSource) {
    return new DeviceTrackerRepositoryImpl(deviceInfoDataSource, preferencesDataSource);
  }
}
