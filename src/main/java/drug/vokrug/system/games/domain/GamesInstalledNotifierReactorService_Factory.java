/*
 * Dagger factory that builds GamesInstalledNotifierReactorService from a dynamic feature installer
 * and in-app notification use cases. Each get resolves both providers and constructs a new
 * service. Whether the dependencies are shared depends on how their providers are bound.
 */
package drug.vokrug.system.games.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;

public final class GamesInstalledNotifierReactorService_Factory implements Factory<GamesInstalledNotifierReactorService> {
  private final Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider;

  private final Provider<IInAppNotificationsUseCases> useCasesProvider;

  public GamesInstalledNotifierReactorService_Factory(
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider,
      Provider<IInAppNotificationsUseCases> useCasesProvider) {
    this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public GamesInstalledNotifierReactorService get() {
    // Providers are resolved left to right, installer first, matching the constructor's parameter
    // order.
    return newInstance(dynamicFeatureInstallerProvider.get(), useCasesProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static GamesInstalledNotifierReactorService_Factory create(
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider,
      Provider<IInAppNotificationsUseCases> useCasesProvider) {
    return new GamesInstalledNotifierReactorService_Factory(dynamicFeatureInstallerProvider, useCasesProvider);
  }

  /**
   * Builds the service from values the caller already holds, without going through providers.
   */
  public static GamesInstalledNotifierReactorService newInstance(
      IDynamicFeatureInstaller dynamicFeatureInstaller, IInAppNotificationsUseCases useCases) {
    return new GamesInstalledNotifierReactorService(dynamicFeatureInstaller, useCases);
  }
}
