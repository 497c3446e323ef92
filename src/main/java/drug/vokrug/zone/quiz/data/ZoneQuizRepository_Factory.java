/*
 * Creates ZoneQuizRepository objects for Dagger. The factory keeps a provider of
 * IZoneQuizDataSource. Each get() call takes a data source from that provider and passes it to the
 * repository constructor through newInstance, which callers can also use directly.
 */
package drug.vokrug.zone.quiz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;

public final class ZoneQuizRepository_Factory implements Factory<ZoneQuizRepository> {
  private final Provider<IZoneQuizDataSource> serverDataSourceProvider;

  public ZoneQuizRepository_Factory(Provider<IZoneQuizDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ZoneQuizRepository get() {
    // No instance is kept: each call builds a new repository, and the provider decides whether the
    // data source is shared.
    return newInstance(serverDataSourceProvider.get());
  }

  public static ZoneQuizRepository_Factory create(Provider<IZoneQuizDataSource> serverDataSourceProvider) {
    return new ZoneQuizRepository_Factory(serverDataSourceProvider);
  }

  public static ZoneQuizRepository newInstance(IZoneQuizDataSource serverDataSource) {
    return new ZoneQuizRepository(serverDataSource);
  }
}
