/*
 * Supplies FavoriteStatsUseCase for Dagger with no dependencies; get() and newInstance both just
 * call the no-argument constructor.
 */
package drug.vokrug.profile.domain.favorites;

import dagger.internal.Factory;

public final class FavoriteStatsUseCase_Factory implements Factory<FavoriteStatsUseCase> {
  @Override
  public FavoriteStatsUseCase get() {
    return newInstance();
  }

  public static FavoriteStatsUseCase_Factory create() {
    // The holder class is initialised on first use, so repeated create() calls share one factory
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteStatsUseCase newInstance() {
    return new FavoriteStatsUseCase();
  }

  private static final class InstanceHolder {
    private static final FavoriteStatsUseCase_Factory INSTANCE = new FavoriteStatsUseCase_Factory();
  }
}
