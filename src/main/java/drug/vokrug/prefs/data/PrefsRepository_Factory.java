/*
 * Builds PrefsRepository on top of a preference data source: get asks the stored provider for an
 * IPreferenceDataSource and passes it to newInstance, which calls the constructor. newInstance can
 * also be called directly with a data source already in hand, skipping the provider.
 */
package drug.vokrug.prefs.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsRepository_Factory implements Factory {
  private final Provider preferenceDataSourceProvider;

  public PrefsRepository_Factory(Provider preferenceDataSourceProvider) {
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  public static PrefsRepository_Factory create(Provider preferenceDataSourceProvider) {
    return new PrefsRepository_Factory(preferenceDataSourceProvider);
  }

  public static PrefsRepository newInstance(IPreferenceDataSource preferenceDataSource) {
    return new PrefsRepository(preferenceDataSource);
  }

  @Override
  public PrefsRepository get() {
    // Cast from the raw provider type; a value that is not an IPreferenceDataSource throws
    // ClassCastException here.
    return newInstance((IPreferenceDataSource) preferenceDataSourceProvider.get());
  }
}
