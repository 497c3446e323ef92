/*
 * Dagger factory for SensorInfoRepositoryImpl: the stored provider yields an
 * ISensorInfoDataSource, and each get() call wraps it in a new repository through newInstance.
 */
package drug.vokrug.kgdeviceinfo.data;

import dagger.internal.Factory;

import drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource;

public final class SensorInfoRepositoryImpl_Factory implements Factory {
  private final javax.inject.Provider sensorInfoDataSourceProvider;

  public SensorInfoRepositoryImpl_Factory(
      javax.inject.Provider sensorInfoDataSourceProvider) {
    this.sensorInfoDataSourceProvider = sensorInfoDataSourceProvider;
  }

  @Override
  public SensorInfoRepositoryImpl get() {
    // The provider is raw, so the value is cast here; a binding of another type fails with
    // ClassCastException.
    return newInstance((ISensorInfoDataSource) sensorInfoDataSourceProvider.get());
  }

  public static SensorInfoRepositoryImpl_Factory create(
      javax.inject.Provider sensorInfoDataSourceProvider) {
    return new SensorInfoRepositoryImpl_Factory(sensorInfoDataSourceProvider);
  }

  public static SensorInfoRepositoryImpl newInstance(ISensorInfoDataSource sensorInfoDataSource) {
    return new SensorInfoRepositoryImpl(sensorInfoDataSource);
  }
}
