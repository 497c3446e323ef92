/*
 * Supplies VipActivatedViewModelImpl to Dagger: create stores the user use case and resources
 * providers, and each get reads both and passes them to newInstance, which calls the constructor.
 */
package drug.vokrug.activity.vip.presentation;

import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.user.IUserUseCases;

import dagger.internal.Factory;

public final class VipActivatedViewModelImpl_Factory implements Factory<VipActivatedViewModelImpl> {
  private final javax.inject.Provider<IUserUseCases> userUseCasesProvider;

  private final javax.inject.Provider<IResourcesProvider> resourcesProvider;

  public VipActivatedViewModelImpl_Factory(
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<IResourcesProvider> resourcesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static VipActivatedViewModelImpl_Factory create(
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<IResourcesProvider> resourcesProvider) {
    return new VipActivatedViewModelImpl_Factory(userUseCasesProvider, resourcesProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static VipActivatedViewModelImpl newInstance(
      IUserUseCases userUseCases, IResourcesProvider resources) {
    return new VipActivatedViewModelImpl(userUseCases, resources);
  }

  @Override
  public VipActivatedViewModelImpl get() {
    // Builds a new view model on every call; the factory keeps nothing between calls.
    return newInstance(userUseCasesProvider.get(), resourcesProvider.get());
  }
}
