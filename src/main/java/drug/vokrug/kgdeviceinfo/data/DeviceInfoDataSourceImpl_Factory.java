package drug.vokrug.kgdeviceinfo.data;

import ad.c_2;

import android.content.Context;

/**
 * Each get() fetches the Context again and returns a new DeviceInfoDataSourceImpl.
 */
public final class DeviceInfoDataSourceImpl_Factory implements c_2 {
  private final dn.a_2 contextProvider;

  public DeviceInfoDataSourceImpl_Factory(dn.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoDataSourceImpl get() {
    // A non-Context value fails here with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static DeviceInfoDataSourceImpl_Factory create(dn.a_2 contextProvider) {
    return new DeviceInfoDataSourceImpl_Factory(contextProvider);
  }

  public static DeviceInfoDataSourceImpl newInstance(Context context) {
    return new DeviceInfoDataSourceImpl(context);
  }
}
