/*
 * Supplies IUserWishesDataSource. get() asks dataSourceProvider for a CloudUserWishesDataSource,
 * passes it to WishUserModule and returns the module's answer after a null check. Because no
 * result is stored, repeated get() calls go back to the provider and the module each time.
 */
package drug.vokrug.wish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.wish.data.datasource.CloudUserWishesDataSource;
import drug.vokrug.wish.data.datasource.IUserWishesDataSource;

import javax.inject.Provider;

public final class WishUserModule_ProvideIUserWishesDataSource$wish_dgvgReleaseFactory implements Factory<IUserWishesDataSource> {
  private final WishUserModule module;

  /**
   * Holds the provider of the concrete cloud source, not an instance, so creation is deferred
   * until get().
   */
  private final Provider<CloudUserWishesDataSource> dataSourceProvider;

  public WishUserModule_ProvideIUserWishesDataSource$wish_dgvgReleaseFactory(WishUserModule module, Provider<CloudUserWishesDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IUserWishesDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static IUserWishesDataSource provideInstance(WishUserModule module,
      Provider<CloudUserWishesDataSource> dataSourceProvider) {
    // Resolving the provider here, before the module call, means any error in building the source
    // appears first.
    return proxyProvideIUserWishesDataSource$wish_dgvgRelease(module, dataSourceProvider.get());
  }

  public static WishUserModule_ProvideIUserWishesDataSource$wish_dgvgReleaseFactory create(
      WishUserModule module, Provider<CloudUserWishesDataSource> dataSourceProvider) {
    return new WishUserModule_ProvideIUserWishesDataSource$wish_dgvgReleaseFactory(module, dataSourceProvider);
  }

  public static IUserWishesDataSource proxyProvideIUserWishesDataSource$wish_dgvgRelease(
      WishUserModule instance, CloudUserWishesDataSource dataSource) {
    // A null from the module method raises a NullPointerException with this text, so get() never
    // yields null.
    return Preconditions.checkNotNull(instance.provideIUserWishesDataSource$wish_dgvgRelease(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
