/*
 * Dagger factory for DeviceTrackerDataSourceImpl that feeds it an IPreferenceDataSource; each
 * get() call pulls the preference source from the stored provider and constructs a new tracker
 * data source through newInstance.
 */
package drug.vokrug.kgdeviceinfo.data;

import dagger.internal.Factory;

import drug.vokrug.prefs.data.IPreferenceDataSource;

public final class DeviceTrackerDataSourceImpl_Factory implements Factory {
  private final javax.inject.Provider preferencesDataSourceProvider;

  public DeviceTrackerDataSourceImpl_Factory(
      javax.inject.Provider preferencesDataSourceProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public DeviceTrackerDataSourceImpl get() {
    // The provider is raw, so its value is cast here; a binding of another type fails with
    // ClassCastException.
    return newInstance((IPreferenceDataSource) preferencesDataSourceProvider.get());
  }

  public static DeviceTrackerDataSourceImpl_Factory create(
      javax.inject.Provider preferencesDataSourceProvider) {
    return new DeviceTrackerDataSourceImpl_Factory(preferencesDataSourceProvider);
  }

  public static DeviceTrackerDataSourceImpl newInstance(
      IPreferenceDataSource preferencesDataSource) {
    return new DeviceTrackerDataSourceImpl(preferencesDataSource);
  }
}
