/*
 * Dagger factory for DynamicFeatureInstallerImpl, which needs two dependencies. The two providers
 * are kept in fields; get resolves both and passes them to newInstance in constructor order, and
 * create is the static entry point that builds the factory from the providers.
 */
package drug.vokrug.dfm;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.uikit.IResourcesProvider;

public final class DynamicFeatureInstallerImpl_Factory implements Factory {
  private final Provider resourceProvider;

  private final Provider commonNavigatorProvider;

  public DynamicFeatureInstallerImpl_Factory(Provider resourceProvider,
      Provider commonNavigatorProvider) {
    this.resourceProvider = resourceProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  @Override
  public DynamicFeatureInstallerImpl get() {
    // The resources provider is asked first and the navigator second; each raw provider result is
    // cast to the type the constructor expects, so a mismatched binding throws ClassCastException.
    return newInstance((IResourcesProvider) resourceProvider.get(),
        (ICommonNavigator) commonNavigatorProvider.get());
  }

  public static DynamicFeatureInstallerImpl_Factory create(
      Provider resourceProvider,
      Provider commonNavigatorProvider) {
    return new DynamicFeatureInstallerImpl_Factory(resourceProvider, commonNavigatorProvider);
  }

  public static DynamicFeatureInstallerImpl newInstance(IResourcesProvider resourceProvider,
      ICommonNavigator commonNavigator) {
    return new DynamicFeatureInstallerImpl(resourceProvider, commonNavigator);
  }
}
