/*
 * Dagger factory that builds a DateTimeRepository from a provider of IPrefsUseCases. Each call to
 * get pulls the preferences dependency from the provider and hands it to the static newInstance,
 * which only calls the constructor.
 */
package drug.vokrug.datetime.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class DateTimeRepository_Factory implements Factory {
  private final Provider prefsUseCasesProvider;

  public DateTimeRepository_Factory(Provider prefsUseCasesProvider) {
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public DateTimeRepository get() {
    // The cast is needed because the provider field is a raw type.
    return newInstance((IPrefsUseCases) prefsUseCasesProvider.get());
  }

  public static DateTimeRepository_Factory create(Provider prefsUseCasesProvider) {
    return new DateTimeRepository_Factory(prefsUseCasesProvider);
  }

  public static DateTimeRepository newInstance(IPrefsUseCases prefsUseCases) {
    return new DateTimeRepository(prefsUseCases);
  }
}
