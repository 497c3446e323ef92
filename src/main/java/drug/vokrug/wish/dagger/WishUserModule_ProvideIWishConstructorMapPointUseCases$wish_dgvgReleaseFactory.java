/*
 * Binds IWishConstructorMapPointUseCases. get() asks useCasesProvider for a
 * WishConstructorMapPointUseCases, hands it to WishUserModule's provide method and returns the
 * result typed as the interface. Nothing is cached, so every get() repeats the provider lookup and
 * the module call.
 */
package drug.vokrug.wish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.wish.domain.IWishConstructorMapPointUseCases;
import drug.vokrug.wish.domain.WishConstructorMapPointUseCases;

import javax.inject.Provider;

public final class WishUserModule_ProvideIWishConstructorMapPointUseCases$wish_dgvgReleaseFactory implements Factory<IWishConstructorMapPointUseCases> {
  private final WishUserModule module;

  private final Provider<WishConstructorMapPointUseCases> useCasesProvider;

  /**
   * Only records the module and provider; no lookup happens until get().
   */
  public WishUserModule_ProvideIWishConstructorMapPointUseCases$wish_dgvgReleaseFactory(
      WishUserModule module,
      Provider<WishConstructorMapPointUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IWishConstructorMapPointUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IWishConstructorMapPointUseCases provideInstance(WishUserModule module,
      Provider<WishConstructorMapPointUseCases> useCasesProvider) {
    // The provider is queried at this point, once per get(), and its result is passed straight to
    // the module.
    return proxyProvideIWishConstructorMapPointUseCases$wish_dgvgRelease(module, useCasesProvider.get());
  }

  /**
   * Static entry used when the graph is wired; it wraps its arguments without resolving anything.
   */
  public static WishUserModule_ProvideIWishConstructorMapPointUseCases$wish_dgvgReleaseFactory create(
      WishUserModule module, Provider<WishConstructorMapPointUseCases> useCasesProvider) {
    return new WishUserModule_ProvideIWishConstructorMapPointUseCases$wish_dgvgReleaseFactory(module, useCasesProvider);
  }

  public static IWishConstructorMapPointUseCases proxyProvideIWishConstructorMapPointUseCases$wish_dgvgRelease(
      WishUserModule instance, WishConstructorMapPointUseCases useCases) {
    // A null from the module method is turned into a NullPointerException carrying this message,
    // so get() never returns null.
    return Preconditions.checkNotNull(instance.provideIWishConstructorMapPointUseCases$wish_dgvgRelease(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
