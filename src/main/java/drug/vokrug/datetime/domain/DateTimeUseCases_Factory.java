package drug.vokrug.datetime.domain;

import ad.c_2;

import dn.a_2;

public final class DateTimeUseCases_Factory implements c_2 {
  private final a_2 dateRepositoryProvider;

  public DateTimeUseCases_Factory(a_2 dateRepositoryProvider) {
    this.dateRepositoryProvider = dateRepositoryProvider;
  }

  /**
   * Each call builds a new DateTimeUseCases. The dependency must be an IDateTimeRepository, or the
   * cast throws ClassCastException.
   */
  @Override
  public DateTimeUseCases get() {
    return newInstance((IDateTimeRepository) dateRepositoryProvider.get());
  }

  public static DateTimeUseCases_Factory create(
      a_2 dateRepositoryProvider) {
    return new DateTimeUseCases_Factory(dateRepositoryProvider);
  }

  public static DateTimeUseCases newInstance(IDateTimeRepository dateRepository) {
    return new DateTimeUseCases(dateRepository);
  }
}
