/*
 * Bridges ZoneQuizServerDataSource to IZoneQuizDataSource. create or the constructor stores the
 * module and the provider, and get then fetches, casts and routes the instance through
 * provideIZoneQuizDataSource. The static method can also be called directly with a source that
 * already exists, skipping the provider.
 */
package drug.vokrug.dagger;

import drug.vokrug.zone.quiz.data.ZoneQuizServerDataSource;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;

public final class NetworkModule_ProvideIZoneQuizDataSourceFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  /**
   * Supplies the concrete source on each get call; it is typed raw, hence the cast in get.
   */
  private final javax.inject.Provider zoneQuizServerDataSourceProvider;

  public NetworkModule_ProvideIZoneQuizDataSourceFactory(NetworkModule module, javax.inject.Provider zoneQuizServerDataSourceProvider) {
    this.module = module;
    this.zoneQuizServerDataSourceProvider = zoneQuizServerDataSourceProvider;
  }

  public static NetworkModule_ProvideIZoneQuizDataSourceFactory create(NetworkModule module, javax.inject.Provider zoneQuizServerDataSourceProvider) {
    return new NetworkModule_ProvideIZoneQuizDataSourceFactory(module, zoneQuizServerDataSourceProvider);
  }

  /**
   * Returns its argument unchanged, typed as IZoneQuizDataSource, after dagger.internal.Preconditions.checkNotNullFromProvides runs on it.
   */
  public static IZoneQuizDataSource provideIZoneQuizDataSource(NetworkModule module, ZoneQuizServerDataSource source) {
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }

  @Override
  public IZoneQuizDataSource get() {
    // The cast throws ClassCastException if the provider yields anything other than a
    // ZoneQuizServerDataSource.
    return provideIZoneQuizDataSource(module, (ZoneQuizServerDataSource) zoneQuizServerDataSourceProvider.get());
  }
}
