/*
 * Provides IWishConstructorUseCases. Each get() fetches a WishConstructorUseCases from the
 * provider, passes it through WishUserModule's provide method and returns the null-checked result.
 * Nothing is cached, so repeated calls rerun the provider and the module.
 */
package drug.vokrug.wish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.wish.domain.IWishConstructorUseCases;
import drug.vokrug.wish.domain.WishConstructorUseCases;

import javax.inject.Provider;

public final class WishUserModule_ProvideIWishConstructorUseCases$wish_dgvgReleaseFactory implements Factory<IWishConstructorUseCases> {
  private final WishUserModule module;

  private final Provider<WishConstructorUseCases> useCasesProvider;

  /**
   * Construction stores the module and provider; no use-case object exists until get().
   */
  public WishUserModule_ProvideIWishConstructorUseCases$wish_dgvgReleaseFactory(
      WishUserModule module,
      Provider<WishConstructorUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IWishConstructorUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  /**
   * Static path shared by get(): provider first, then the module.
   */
  public static IWishConstructorUseCases provideInstance(WishUserModule module,
      Provider<WishConstructorUseCases> useCasesProvider) {
    // The provider is resolved per call, and its object is handed directly to the module's provide
    // method.
    return proxyProvideIWishConstructorUseCases$wish_dgvgRelease(module, useCasesProvider.get());
  }

  public static WishUserModule_ProvideIWishConstructorUseCases$wish_dgvgReleaseFactory create(
      WishUserModule module, Provider<WishConstructorUseCases> useCasesProvider) {
    return new WishUserModule_ProvideIWishConstructorUseCases$wish_dgvgReleaseFactory(module, useCasesProvider);
  }

  public static IWishConstructorUseCases proxyProvideIWishConstructorUseCases$wish_dgvgRelease(
      WishUserModule instance, WishConstructorUseCases useCases) {
    // Should the module return null, a NullPointerException with this message is thrown instead of
    // a null being passed on.
    return Preconditions.checkNotNull(instance.provideIWishConstructorUseCases$wish_dgvgRelease(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
