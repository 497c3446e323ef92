/*
 * Dagger factory producing IDynamicFeatureInstaller. On each get it asks its provider for a
 * DynamicFeatureInstallerImpl, passes that to NetworkModule.provideDynamicFeatureInstaller and
 * returns the result after a null check. The static provideInstance and proxy methods carry out
 * the same steps without a factory instance, so callers holding the module and provider directly
 * can use them.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.dfm.DynamicFeatureInstallerImpl;
import drug.vokrug.dfm.IDynamicFeatureInstaller;

import javax.inject.Provider;

public final class NetworkModule_ProvideDynamicFeatureInstallerFactory implements Factory<IDynamicFeatureInstaller> {
  private final NetworkModule module;

  private final Provider<DynamicFeatureInstallerImpl> dynamicFeatureInstallerProvider;

  /**
   * Stores the module and provider only; the provider is not consulted until get runs.
   */
  public NetworkModule_ProvideDynamicFeatureInstallerFactory(NetworkModule module,
      Provider<DynamicFeatureInstallerImpl> dynamicFeatureInstallerProvider) {
    this.module = module;
    this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
  }

  @Override
  public IDynamicFeatureInstaller get() {
    return provideInstance(module, dynamicFeatureInstallerProvider);
  }

  public static IDynamicFeatureInstaller provideInstance(NetworkModule module,
      Provider<DynamicFeatureInstallerImpl> dynamicFeatureInstallerProvider) {
    return proxyProvideDynamicFeatureInstaller(module, dynamicFeatureInstallerProvider.get());
  }

  public static NetworkModule_ProvideDynamicFeatureInstallerFactory create(NetworkModule module,
      Provider<DynamicFeatureInstallerImpl> dynamicFeatureInstallerProvider) {
    return new NetworkModule_ProvideDynamicFeatureInstallerFactory(module, dynamicFeatureInstallerProvider);
  }

  public static IDynamicFeatureInstaller proxyProvideDynamicFeatureInstaller(NetworkModule instance,
      DynamicFeatureInstallerImpl dynamicFeatureInstaller) {
    // A null from the module method becomes a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideDynamicFeatureInstaller(dynamicFeatureInstaller),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
