/*
 * Dagger factory for SensorInfoDataSourceImpl: it stores a Context provider, and each get() call
 * reads the Context and constructs a new sensor data source through newInstance.
 */
package drug.vokrug.kgdeviceinfo.data;

import dagger.internal.Factory;

import android.content.Context;

public final class SensorInfoDataSourceImpl_Factory implements Factory {
  private final javax.inject.Provider contextProvider;

  public SensorInfoDataSourceImpl_Factory(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorInfoDataSourceImpl get() {
    // Unchecked cast from the raw provider; a non-Context binding throws ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static SensorInfoDataSourceImpl_Factory create(javax.inject.Provider contextProvider) {
    return new SensorInfoDataSourceImpl_Factory(contextProvider);
  }

  public static SensorInfoDataSourceImpl newInstance(Context context) {
    return new SensorInfoDataSourceImpl(context);
  }
}
