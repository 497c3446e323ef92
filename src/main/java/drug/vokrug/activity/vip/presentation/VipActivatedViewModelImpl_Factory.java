package drug.vokrug.activity.vip.presentation;

import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.user.IUserUseCases;

import pc.c_2;

/**
 * Builds a VipActivatedViewModelImpl from a user use-case provider and a resources provider. Both
 * are read only inside get().
 */
public final class VipActivatedViewModelImpl_Factory implements c_2<VipActivatedViewModelImpl> {
  private final fl.a_2<IUserUseCases> userUseCasesProvider;

  private final fl.a_2<IResourcesProvider> resourcesProvider;

  public VipActivatedViewModelImpl_Factory(
      fl.a_2<IUserUseCases> userUseCasesProvider,
      fl.a_2<IResourcesProvider> resourcesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static VipActivatedViewModelImpl_Factory create(
      fl.a_2<IUserUseCases> userUseCasesProvider,
      fl.a_2<IResourcesProvider> resourcesProvider) {
    return new VipActivatedViewModelImpl_Factory(userUseCasesProvider, resourcesProvider);
  }

  /**
   * The arguments are passed straight to the view model constructor in the same order.
   */
  public static VipActivatedViewModelImpl newInstance(
      IUserUseCases userUseCases, IResourcesProvider resources) {
    return new VipActivatedViewModelImpl(userUseCases, resources);
  }

  /**
   * Each call reads both providers again and returns a new view model.
   */
  @Override
  public VipActivatedViewModelImpl get() {
    return newInstance(userUseCasesProvider.get(), resourcesProvider.get());
  }
}
