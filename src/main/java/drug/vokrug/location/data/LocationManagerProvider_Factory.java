/*
 * Supplies LocationManagerProvider instances built from a Context provider. The Context is fetched
 * on every get call, not when the factory is created.
 */
package drug.vokrug.location.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManagerProvider_Factory implements Factory<LocationManagerProvider> {
  private final Provider<Context> contextProvider;

  public LocationManagerProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManagerProvider get() {
    return provideInstance(contextProvider);
  }

  /**
   * Static, so callers that hold only the provider can build an instance without creating a
   * factory object.
   */
  public static LocationManagerProvider provideInstance(Provider<Context> contextProvider) {
    return new LocationManagerProvider(contextProvider.get());
  }

  public static LocationManagerProvider_Factory create(Provider<Context> contextProvider) {
    return new LocationManagerProvider_Factory(contextProvider);
  }

  public static LocationManagerProvider newLocationManagerProvider(Context context) {
    return new LocationManagerProvider(context);
  }
}
