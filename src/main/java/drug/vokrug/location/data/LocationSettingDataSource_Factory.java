/*
 * Creates LocationSettingDataSource objects around a SettingsClient and implements Dagger's
 * Factory, so it can serve as a Provider. The constructor and create only keep the provider. Each
 * get call goes through provideInstance, which asks the provider for a client and wraps it in a
 * new data source.
 */
package drug.vokrug.location.data;

import com.google.android.gms.location.SettingsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSettingDataSource_Factory implements Factory<LocationSettingDataSource> {
  private final Provider<SettingsClient> settingsClientProvider;

  public LocationSettingDataSource_Factory(Provider<SettingsClient> settingsClientProvider) {
    this.settingsClientProvider = settingsClientProvider;
  }

  @Override
  public LocationSettingDataSource get() {
    return provideInstance(settingsClientProvider);
  }

  public static LocationSettingDataSource provideInstance(
      Provider<SettingsClient> settingsClientProvider) {
    return new LocationSettingDataSource(settingsClientProvider.get());
  }

  /**
   * Holds no instance cache, so two get calls on the same factory yield two distinct data sources.
   */
  public static LocationSettingDataSource_Factory create(
      Provider<SettingsClient> settingsClientProvider) {
    return new LocationSettingDataSource_Factory(settingsClientProvider);
  }

  public static LocationSettingDataSource newLocationSettingDataSource(
      SettingsClient settingsClient) {
    return new LocationSettingDataSource(settingsClient);
  }
}
