/*
 * Supplies IWishClusterWishListUseCases. get() pulls a WishClusterWishListUseCases from its
 * provider, passes it through WishUserModule's provide method and returns that value once it has
 * passed a null check. There is no caching here, so every get() triggers a new provider lookup and
 * module call.
 */
package drug.vokrug.wish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.wish.domain.IWishClusterWishListUseCases;
import drug.vokrug.wish.domain.WishClusterWishListUseCases;

import javax.inject.Provider;

public final class WishUserModule_ProvideIWishClusterWishListUseCases$wish_dgvgReleaseFactory implements Factory<IWishClusterWishListUseCases> {
  private final WishUserModule module;

  private final Provider<WishClusterWishListUseCases> useCasesProvider;

  /**
   * Construction only stores references; neither the provider nor the module is touched yet.
   */
  public WishUserModule_ProvideIWishClusterWishListUseCases$wish_dgvgReleaseFactory(WishUserModule module, Provider<WishClusterWishListUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IWishClusterWishListUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IWishClusterWishListUseCases provideInstance(WishUserModule module,
      Provider<WishClusterWishListUseCases> useCasesProvider) {
    // Provider resolution comes before the module call, so errors from building the concrete use
    // cases show up first.
    return proxyProvideIWishClusterWishListUseCases$wish_dgvgRelease(module, useCasesProvider.get());
  }

  public static WishUserModule_ProvideIWishClusterWishListUseCases$wish_dgvgReleaseFactory create(
      WishUserModule module, Provider<WishClusterWishListUseCases> useCasesProvider) {
    return new WishUserModule_ProvideIWishClusterWishListUseCases$wish_dgvgReleaseFactory(module, useCasesProvider);
  }

  public static IWishClusterWishListUseCases proxyProvideIWishClusterWishListUseCases$wish_dgvgRelease(
      WishUserModule instance, WishClusterWishListUseCases useCases) {
    // A null result from the module throws a NullPointerException with this message, so consumers
    // always get an instance.
    return Preconditions.checkNotNull(instance.provideIWishClusterWishListUseCases$wish_dgvgRelease(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
