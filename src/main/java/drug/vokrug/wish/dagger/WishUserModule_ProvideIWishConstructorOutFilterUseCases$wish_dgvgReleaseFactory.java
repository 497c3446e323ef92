/*
 * Provides IWishConstructorOutFilterUseCases. get() resolves a WishConstructorOutFilterUseCases
 * from its provider, passes it into WishUserModule's provide method and returns the module's value
 * after a null check. Because the factory keeps no instance, each get() goes through the provider
 * and the module again.
 */
package drug.vokrug.wish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.wish.domain.IWishConstructorOutFilterUseCases;
import drug.vokrug.wish.domain.WishConstructorOutFilterUseCases;

import javax.inject.Provider;

public final class WishUserModule_ProvideIWishConstructorOutFilterUseCases$wish_dgvgReleaseFactory implements Factory<IWishConstructorOutFilterUseCases> {
  private final WishUserModule module;

  private final Provider<WishConstructorOutFilterUseCases> useCasesProvider;

  /**
   * Stores the module and the provider of the concrete use cases; nothing is created at this
   * point.
   */
  public WishUserModule_ProvideIWishConstructorOutFilterUseCases$wish_dgvgReleaseFactory(
      WishUserModule module,
      Provider<WishConstructorOutFilterUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IWishConstructorOutFilterUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  /**
   * Static form of the get() path, usable without holding a factory instance.
   */
  public static IWishConstructorOutFilterUseCases provideInstance(WishUserModule module,
      Provider<WishConstructorOutFilterUseCases> useCasesProvider) {
    // The concrete object is fetched from the provider first because the module method takes it as
    // input.
    return proxyProvideIWishConstructorOutFilterUseCases$wish_dgvgRelease(module, useCasesProvider.get());
  }

  public static WishUserModule_ProvideIWishConstructorOutFilterUseCases$wish_dgvgReleaseFactory create(
      WishUserModule module, Provider<WishConstructorOutFilterUseCases> useCasesProvider) {
    return new WishUserModule_ProvideIWishConstructorOutFilterUseCases$wish_dgvgReleaseFactory(module, useCasesProvider);
  }

  public static IWishConstructorOutFilterUseCases proxyProvideIWishConstructorOutFilterUseCases$wish_dgvgRelease(
      WishUserModule instance, WishConstructorOutFilterUseCases useCases) {
    // If the module hands back null, this throws a NullPointerException with the given message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideIWishConstructorOutFilterUseCases$wish_dgvgRelease(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
