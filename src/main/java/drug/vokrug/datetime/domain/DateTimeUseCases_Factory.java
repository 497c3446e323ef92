/*
 * Dagger factory for DateTimeUseCases. get asks the stored provider for an IDateTimeRepository on
 * every call and passes it to newInstance, so sharing of the repository depends only on how that
 * provider is scoped.
 */
package drug.vokrug.datetime.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateTimeUseCases_Factory implements Factory {
  private final Provider dateRepositoryProvider;

  public DateTimeUseCases_Factory(Provider dateRepositoryProvider) {
    this.dateRepositoryProvider = dateRepositoryProvider;
  }

  @Override
  public DateTimeUseCases get() {
    // A provider yielding another type fails here with ClassCastException.
    return newInstance((IDateTimeRepository) dateRepositoryProvider.get());
  }

  public static DateTimeUseCases_Factory create(
      Provider dateRepositoryProvider) {
    return new DateTimeUseCases_Factory(dateRepositoryProvider);
  }

  public static DateTimeUseCases newInstance(IDateTimeRepository dateRepository) {
    return new DateTimeUseCases(dateRepository);
  }
}
