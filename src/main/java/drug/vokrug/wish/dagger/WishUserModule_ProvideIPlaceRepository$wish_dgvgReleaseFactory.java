/*
 * Produces IPlaceRepository. The PlaceRepository from repositoryProvider goes through
 * WishUserModule's provide method, and that result is checked for null before being returned. Each
 * get() repeats the whole path; nothing is held here.
 */
package drug.vokrug.wish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.wish.data.IPlaceRepository;
import drug.vokrug.wish.data.PlaceRepository;

import javax.inject.Provider;

public final class WishUserModule_ProvideIPlaceRepository$wish_dgvgReleaseFactory implements Factory<IPlaceRepository> {
  private final WishUserModule module;

  private final Provider<PlaceRepository> repositoryProvider;

  public WishUserModule_ProvideIPlaceRepository$wish_dgvgReleaseFactory(WishUserModule module, Provider<PlaceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IPlaceRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  /**
   * Static, so the same provider-then-module path can run without a factory instance.
   */
  public static IPlaceRepository provideInstance(WishUserModule module,
      Provider<PlaceRepository> repositoryProvider) {
    // The repository comes from the provider at call time, not at construction.
    return proxyProvideIPlaceRepository$wish_dgvgRelease(module, repositoryProvider.get());
  }

  public static WishUserModule_ProvideIPlaceRepository$wish_dgvgReleaseFactory create(
      WishUserModule module, Provider<PlaceRepository> repositoryProvider) {
    return new WishUserModule_ProvideIPlaceRepository$wish_dgvgReleaseFactory(module, repositoryProvider);
  }

  public static IPlaceRepository proxyProvideIPlaceRepository$wish_dgvgRelease(WishUserModule instance,
      PlaceRepository repository) {
    // A null result throws a NullPointerException carrying this message rather than propagating.
    return Preconditions.checkNotNull(instance.provideIPlaceRepository$wish_dgvgRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
