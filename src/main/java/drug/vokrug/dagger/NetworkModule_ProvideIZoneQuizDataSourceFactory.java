package drug.vokrug.dagger;

import drug.vokrug.zone.quiz.data.ZoneQuizServerDataSource;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;

/**
 * Holds no instance of its own; each get() goes back to zoneQuizServerDataSourceProvider.
 */
public final class NetworkModule_ProvideIZoneQuizDataSourceFactory implements ad.c_2 {
  private final NetworkModule module;

  private final dn.a_2 zoneQuizServerDataSourceProvider;

  public NetworkModule_ProvideIZoneQuizDataSourceFactory(NetworkModule module, dn.a_2 zoneQuizServerDataSourceProvider) {
    this.module = module;
    this.zoneQuizServerDataSourceProvider = zoneQuizServerDataSourceProvider;
  }

  public static NetworkModule_ProvideIZoneQuizDataSourceFactory create(NetworkModule module, dn.a_2 zoneQuizServerDataSourceProvider) {
    return new NetworkModule_ProvideIZoneQuizDataSourceFactory(module, zoneQuizServerDataSourceProvider);
  }

  /**
   * Returns its argument unchanged, typed as IZoneQuizDataSource, after a.a_2.h runs on it.
   */
  public static IZoneQuizDataSource provideIZoneQuizDataSource(NetworkModule module, ZoneQuizServerDataSource source) {
    a.a_2.h(source);
    return source;
  }

  @Override
  public IZoneQuizDataSource get() {
    // A value that is not a ZoneQuizServerDataSource makes this cast throw ClassCastException.
    return provideIZoneQuizDataSource(module, (ZoneQuizServerDataSource) zoneQuizServerDataSourceProvider.get());
  }
}
