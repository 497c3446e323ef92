package drug.vokrug.dfm;

import ad.c_2;

import dn.a_2;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.uikit.IResourcesProvider;

public final class DynamicFeatureInstallerImpl_Factory implements c_2 {
  private final a_2 resourceProvider;

  private final a_2 commonNavigatorProvider;

  public DynamicFeatureInstallerImpl_Factory(a_2 resourceProvider,
      a_2 commonNavigatorProvider) {
    this.resourceProvider = resourceProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  /**
   * Both dependencies are fetched on every call, resources first, and a new installer is built
   * each time. A value of the wrong type throws ClassCastException.
   */
  @Override
  public DynamicFeatureInstallerImpl get() {
    return newInstance((IResourcesProvider) resourceProvider.get(),
        (ICommonNavigator) commonNavigatorProvider.get());
  }

  public static DynamicFeatureInstallerImpl_Factory create(
      a_2 resourceProvider,
      a_2 commonNavigatorProvider) {
    return new DynamicFeatureInstallerImpl_Factory(resourceProvider, commonNavigatorProvider);
  }

  /**
   * The two parameter types differ, so swapping them will not compile.
   */
  public static DynamicFeatureInstallerImpl newInstance(IResourcesProvider resourceProvider,
      ICommonNavigator commonNavigator) {
    return new DynamicFeatureInstallerImpl(resourceProvider, commonNavigator);
  }
}
