package drug.vokrug.datetime.data;

import ad.c_2;

import dn.a_2;

import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class DateTimeRepository_Factory implements c_2 {
  private final a_2 prefsUseCasesProvider;

  public DateTimeRepository_Factory(a_2 prefsUseCasesProvider) {
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  /**
   * Each call builds a new DateTimeRepository. A dependency of any other type fails the cast with
   * ClassCastException.
   */
  @Override
  public DateTimeRepository get() {
    return newInstance((IPrefsUseCases) prefsUseCasesProvider.get());
  }

  public static DateTimeRepository_Factory create(a_2 prefsUseCasesProvider) {
    return new DateTimeRepository_Factory(prefsUseCasesProvider);
  }

  public static DateTimeRepository newInstance(IPrefsUseCases prefsUseCases) {
    return new DateTimeRepository(prefsUseCases);
  }
}
