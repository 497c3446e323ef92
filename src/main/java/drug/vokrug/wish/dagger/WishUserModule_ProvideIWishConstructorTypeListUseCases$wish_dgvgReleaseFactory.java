/*
 * Supplies IWishConstructorTypeListUseCases. get() takes a WishConstructorTypeListUseCases from
 * useCasesProvider, passes it to WishUserModule's provide method and returns the result as the
 * interface after a null check. No value is kept here, so every get() calls the provider and the
 * module again.
 */
package drug.vokrug.wish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.wish.domain.IWishConstructorTypeListUseCases;
import drug.vokrug.wish.domain.WishConstructorTypeListUseCases;

import javax.inject.Provider;

public final class WishUserModule_ProvideIWishConstructorTypeListUseCases$wish_dgvgReleaseFactory implements Factory<IWishConstructorTypeListUseCases> {
  private final WishUserModule module;

  private final Provider<WishConstructorTypeListUseCases> useCasesProvider;

  /**
   * Keeps references only; creating the use cases is deferred to get().
   */
  public WishUserModule_ProvideIWishConstructorTypeListUseCases$wish_dgvgReleaseFactory(
      WishUserModule module,
      Provider<WishConstructorTypeListUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IWishConstructorTypeListUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IWishConstructorTypeListUseCases provideInstance(WishUserModule module,
      Provider<WishConstructorTypeListUseCases> useCasesProvider) {
    // The provider lookup happens here, before the module call, so failures in building the
    // concrete object appear first.
    return proxyProvideIWishConstructorTypeListUseCases$wish_dgvgRelease(module, useCasesProvider.get());
  }

  /**
   * Builds the factory around the module and provider without resolving either.
   */
  public static WishUserModule_ProvideIWishConstructorTypeListUseCases$wish_dgvgReleaseFactory create(
      WishUserModule module, Provider<WishConstructorTypeListUseCases> useCasesProvider) {
    return new WishUserModule_ProvideIWishConstructorTypeListUseCases$wish_dgvgReleaseFactory(module, useCasesProvider);
  }

  public static IWishConstructorTypeListUseCases proxyProvideIWishConstructorTypeListUseCases$wish_dgvgRelease(
      WishUserModule instance, WishConstructorTypeListUseCases useCases) {
    // A null from the module method becomes a NullPointerException with this message, so get()
    // always yields an instance.
    return Preconditions.checkNotNull(instance.provideIWishConstructorTypeListUseCases$wish_dgvgRelease(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
