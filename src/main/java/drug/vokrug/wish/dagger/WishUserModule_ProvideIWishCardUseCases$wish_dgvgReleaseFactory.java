/*
 * Provides IWishCardUseCases. A WishCardUseCases from useCasesProvider is handed to
 * WishUserModule's provide method, and the returned value is null-checked and given out as the
 * interface. Each get() runs this path afresh; nothing is cached.
 */
package drug.vokrug.wish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.wish.domain.IWishCardUseCases;
import drug.vokrug.wish.domain.WishCardUseCases;

import javax.inject.Provider;

public final class WishUserModule_ProvideIWishCardUseCases$wish_dgvgReleaseFactory implements Factory<IWishCardUseCases> {
  private final WishUserModule module;

  private final Provider<WishCardUseCases> useCasesProvider;

  /**
   * Keeps the module and provider only; no use-case object exists until get() is called.
   */
  public WishUserModule_ProvideIWishCardUseCases$wish_dgvgReleaseFactory(WishUserModule module, Provider<WishCardUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IWishCardUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IWishCardUseCases provideInstance(WishUserModule module,
      Provider<WishCardUseCases> useCasesProvider) {
    // The concrete use cases are fetched first because the module method needs them as its
    // argument.
    return proxyProvideIWishCardUseCases$wish_dgvgRelease(module, useCasesProvider.get());
  }

  public static WishUserModule_ProvideIWishCardUseCases$wish_dgvgReleaseFactory create(
      WishUserModule module, Provider<WishCardUseCases> useCasesProvider) {
    return new WishUserModule_ProvideIWishCardUseCases$wish_dgvgReleaseFactory(module, useCasesProvider);
  }

  public static IWishCardUseCases proxyProvideIWishCardUseCases$wish_dgvgRelease(WishUserModule instance,
      WishCardUseCases useCases) {
    // If the module returns null, a NullPointerException with this message is thrown rather than
    // returning null.
    return Preconditions.checkNotNull(instance.provideIWishCardUseCases$wish_dgvgRelease(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
