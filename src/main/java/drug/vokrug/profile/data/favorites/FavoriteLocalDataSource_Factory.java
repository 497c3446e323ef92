/*
 * Supplies FavoriteLocalDataSource objects that need no inputs; create returns one shared factory
 * from InstanceHolder, and get delegates to newInstance, which constructs a new data source on
 * each call.
 */
package drug.vokrug.profile.data.favorites;

import dagger.internal.Factory;

public final class FavoriteLocalDataSource_Factory implements Factory {
  @Override
  public FavoriteLocalDataSource get() {
    return newInstance();
  }

  public static FavoriteLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteLocalDataSource newInstance() {
    return new FavoriteLocalDataSource();
  }

  /**
   * The holder is initialized, and INSTANCE created, when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final FavoriteLocalDataSource_Factory INSTANCE = new FavoriteLocalDataSource_Factory();
  }
}
