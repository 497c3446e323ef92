package drug.vokrug.kgdeviceinfo.data;

import ad.c_2;

import drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource;

/**
 * Each get() builds a new SensorInfoRepositoryImpl over a freshly resolved ISensorInfoDataSource.
 */
public final class SensorInfoRepositoryImpl_Factory implements c_2 {
  private final dn.a_2 sensorInfoDataSourceProvider;

  public SensorInfoRepositoryImpl_Factory(
      dn.a_2 sensorInfoDataSourceProvider) {
    this.sensorInfoDataSourceProvider = sensorInfoDataSourceProvider;
  }

  @Override
  public SensorInfoRepositoryImpl get() {
    // A supplied object of another type throws ClassCastException here.
    return newInstance((ISensorInfoDataSource) sensorInfoDataSourceProvider.get());
  }

  public static SensorInfoRepositoryImpl_Factory create(
      dn.a_2 sensorInfoDataSourceProvider) {
    return new SensorInfoRepositoryImpl_Factory(sensorInfoDataSourceProvider);
  }

  public static SensorInfoRepositoryImpl newInstance(ISensorInfoDataSource sensorInfoDataSource) {
    return new SensorInfoRepositoryImpl(sensorInfoDataSource);
  }
}
