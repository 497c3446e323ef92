/*
 * Dagger factory for DeviceInfoDataSourceImpl: it keeps a Context provider, and each get() call
 * reads the Context and constructs a new data source through newInstance.
 */
package drug.vokrug.kgdeviceinfo.data;

import dagger.internal.Factory;

import android.content.Context;

public final class DeviceInfoDataSourceImpl_Factory implements Factory {
  private final javax.inject.Provider contextProvider;

  public DeviceInfoDataSourceImpl_Factory(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoDataSourceImpl get() {
    // Unchecked cast from the raw provider; a binding of another type throws ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static DeviceInfoDataSourceImpl_Factory create(javax.inject.Provider contextProvider) {
    return new DeviceInfoDataSourceImpl_Factory(contextProvider);
  }

  public static DeviceInfoDataSourceImpl newInstance(Context context) {
    return new DeviceInfoDataSourceImpl(context);
  }
}
