package drug.vokrug.dagger;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.navigation.CommonNavigator;

/**
 * Supplies ICommonNavigator by handing the CommonNavigator from navigatorProvider to
 * CoreModule.provideICommonNavigator.
 */
public final class CoreModule_ProvideICommonNavigatorFactory implements dagger.internal.Factory {
  private final CoreModule module;

  private final javax.inject.Provider navigatorProvider;

  public CoreModule_ProvideICommonNavigatorFactory(
      CoreModule module, javax.inject.Provider navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ICommonNavigator get() {
    // The cast throws ClassCastException if navigatorProvider yields anything but a
    // CommonNavigator.
    return provideICommonNavigator(module, (CommonNavigator) navigatorProvider.get());
  }

  public static CoreModule_ProvideICommonNavigatorFactory create(
      CoreModule module, javax.inject.Provider navigatorProvider) {
    return new CoreModule_ProvideICommonNavigatorFactory(module, navigatorProvider);
  }

  public static ICommonNavigator provideICommonNavigator(CoreModule instance,
      CommonNavigator navigator) {
    ICommonNavigator provided = instance.provideICommonNavigator(navigator);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
