/*
 * Builds PrefsUseCases from a prefs repository: each get pulls an IPrefsRepository from the stored
 * provider and passes it to newInstance, so the use cases are new per call while sharing of the
 * repository is decided by its provider.
 */
package drug.vokrug.prefs.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsUseCases_Factory implements Factory {
  private final Provider preferenceRepoProvider;

  public PrefsUseCases_Factory(Provider preferenceRepoProvider) {
    this.preferenceRepoProvider = preferenceRepoProvider;
  }

  public static PrefsUseCases_Factory create(Provider preferenceRepoProvider) {
    return new PrefsUseCases_Factory(preferenceRepoProvider);
  }

  public static PrefsUseCases newInstance(IPrefsRepository preferenceRepo) {
    return new PrefsUseCases(preferenceRepo);
  }

  @Override
  public PrefsUseCases get() {
    return newInstance((IPrefsRepository) preferenceRepoProvider.get());
  }
}
