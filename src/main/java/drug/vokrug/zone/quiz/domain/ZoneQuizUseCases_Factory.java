/*
 * Dagger factory that builds a ZoneQuizUseCases around an IZoneQuizRepository. get resolves the
 * provider again on each call and passes the result to newInstance, while create only wraps the
 * provider without resolving it.
 */
package drug.vokrug.zone.quiz.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneQuizUseCases_Factory implements Factory<ZoneQuizUseCases> {
  private final Provider<IZoneQuizRepository> zoneQuizRepositoryProvider;

  public ZoneQuizUseCases_Factory(Provider<IZoneQuizRepository> zoneQuizRepositoryProvider) {
    this.zoneQuizRepositoryProvider = zoneQuizRepositoryProvider;
  }

  @Override
  public ZoneQuizUseCases get() {
    return newInstance(zoneQuizRepositoryProvider.get());
  }

  public static ZoneQuizUseCases_Factory create(
      Provider<IZoneQuizRepository> zoneQuizRepositoryProvider) {
    return new ZoneQuizUseCases_Factory(zoneQuizRepositoryProvider);
  }

  public static ZoneQuizUseCases newInstance(IZoneQuizRepository zoneQuizRepository) {
    return new ZoneQuizUseCases(zoneQuizRepository);
  }
}
