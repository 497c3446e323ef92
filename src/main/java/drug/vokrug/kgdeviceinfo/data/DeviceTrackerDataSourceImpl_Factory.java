package drug.vokrug.kgdeviceinfo.data;

import ad.c_2;

import drug.vokrug.prefs.data.IPreferenceDataSource;

/**
 * Each get() returns a new DeviceTrackerDataSourceImpl backed by a freshly resolved preference
 * data source.
 */
public final class DeviceTrackerDataSourceImpl_Factory implements c_2 {
  private final dn.a_2 preferencesDataSourceProvider;

  public DeviceTrackerDataSourceImpl_Factory(
      dn.a_2 preferencesDataSourceProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public DeviceTrackerDataSourceImpl get() {
    // Anything that is not an IPreferenceDataSource throws ClassCastException here.
    return newInstance((IPreferenceDataSource) preferencesDataSourceProvider.get());
  }

  public static DeviceTrackerDataSourceImpl_Factory create(
      dn.a_2 preferencesDataSourceProvider) {
    return new DeviceTrackerDataSourceImpl_Factory(preferencesDataSourceProvider);
  }

  public static DeviceTrackerDataSourceImpl newInstance(
      IPreferenceDataSource preferencesDataSource) {
    return new DeviceTrackerDataSourceImpl(preferencesDataSource);
  }
}
