/*
 * Dagger factory that constructs a new AllGamesProvider, which takes no dependencies, on every
 * get. One stateless factory instance is shared through InstanceHolder.
 */
package drug.vokrug.system.games.domain;

import dagger.internal.Factory;

public final class AllGamesProvider_Factory implements Factory<AllGamesProvider> {
  public static final class InstanceHolder {
    public static final AllGamesProvider_Factory INSTANCE = new AllGamesProvider_Factory();
  }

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
