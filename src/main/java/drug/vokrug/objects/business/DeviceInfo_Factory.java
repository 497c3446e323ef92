/*
 * A Dagger factory that builds a new `DeviceInfo` from the provided `Context` on every `get()`
 * call, with no caching.
 */
package drug.vokrug.objects.business;

import android.content.Context;

public final class DeviceInfo_Factory implements dagger.internal.Factory<DeviceInfo> {
  private final javax.inject.Provider<Context> contextProvider;

  public DeviceInfo_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {
    // Reads the context provider on each call.
    return newInstance(contextProvider.get());
  }

  public static DeviceInfo_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new DeviceInfo_Factory(contextProvider);
  }

  public static DeviceInfo newInstance(Context context) {
    return new DeviceInfo(context);
  }
}
