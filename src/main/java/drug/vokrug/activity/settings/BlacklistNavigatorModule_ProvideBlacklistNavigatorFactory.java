/*
 * Dagger factory that supplies the blacklist navigator from BlacklistNavigatorModule. get
 * delegates to the static provideBlacklistNavigator, which calls the module and passes the result
 * through checkNotNullFromProvides, so a null navigator throws instead of entering the graph.
 */
package drug.vokrug.activity.settings;

import dagger.internal.Factory;

import drug.vokrug.blacklist.IBlackListNavigator;

public final class BlacklistNavigatorModule_ProvideBlacklistNavigatorFactory implements Factory {
  private final BlacklistNavigatorModule module;

  public BlacklistNavigatorModule_ProvideBlacklistNavigatorFactory(
      BlacklistNavigatorModule module) {
    this.module = module;
  }

  public static BlacklistNavigatorModule_ProvideBlacklistNavigatorFactory create(
      BlacklistNavigatorModule module) {
    return new BlacklistNavigatorModule_ProvideBlacklistNavigatorFactory(module);
  }

  public static IBlackListNavigator provideBlacklistNavigator(BlacklistNavigatorModule instance) {
    IBlackListNavigator navigator = instance.provideBlacklistNavigator();
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }

  /**
   * Asks the module again on each call; this factory caches nothing.
   */
  @Override
  public IBlackListNavigator get() {
    return provideBlacklistNavigator(module);
  }
}
