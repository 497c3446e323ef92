package drug.vokrug.kgdeviceinfo.data;

import ad.c_2;

import android.content.Context;

/**
 * Each get() fetches the Context again and returns a new SensorInfoDataSourceImpl.
 */
public final class SensorInfoDataSourceImpl_Factory implements c_2 {
  private final dn.a_2 contextProvider;

  public SensorInfoDataSourceImpl_Factory(dn.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorInfoDataSourceImpl get() {
    // A non-Context value fails here with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static SensorInfoDataSourceImpl_Factory create(dn.a_2 contextProvider) {
    return new SensorInfoDataSourceImpl_Factory(contextProvider);
  }

  public static SensorInfoDataSourceImpl newInstance(Context context) {
    return new SensorInfoDataSourceImpl(context);
  }
}
