package drug.vokrug.system.games.domain;

import dagger.internal.Factory;

import allgames.InstanceHolder;

/**
 * create() returns the shared InstanceHolder instance, while get() returns a new AllGamesProvider
 * every time.
 */
public final class AllGamesProvider_Factory implements Factory<AllGamesProvider> {
  @Override
  public AllGamesProvider get() {
    return newInstance();
  }

  public static AllGamesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllGamesProvider newInstance() {
    return new AllGamesProvider();
  }
}
