package drug.vokrug.objects.business;

import android.content.Context;

public final class DeviceInfo_Factory implements ad.Factory<DeviceInfo> {
  private final dn.Provider<Context> contextProvider;

  public DeviceInfo_Factory(dn.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceInfo_Factory create(dn.Provider<Context> contextProvider) {
    return new DeviceInfo_Factory(contextProvider);
  }

  public static DeviceInfo newInstance(Context context) {
    return new DeviceInfo(context);
  }
}
