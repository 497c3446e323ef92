/*
 * Supplies IClusterWishesDataSource. get() takes a CloudClusterWishesDataSource from its provider,
 * passes it to WishUserModule's provide method and returns that result as the interface type.
 * Nothing is cached here, so every get() calls both the provider and the module method again.
 */
package drug.vokrug.wish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.wish.data.datasource.CloudClusterWishesDataSource;
import drug.vokrug.wish.data.datasource.IClusterWishesDataSource;

import javax.inject.Provider;

public final class WishUserModule_ProvideIClusterWishesDataSource$wish_dgvgReleaseFactory implements Factory<IClusterWishesDataSource> {
  private final WishUserModule module;

  private final Provider<CloudClusterWishesDataSource> dataSourceProvider;

  /**
   * Only stores its arguments; the provider is not queried until get() runs.
   */
  public WishUserModule_ProvideIClusterWishesDataSource$wish_dgvgReleaseFactory(WishUserModule module, Provider<CloudClusterWishesDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IClusterWishesDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static IClusterWishesDataSource provideInstance(WishUserModule module,
      Provider<CloudClusterWishesDataSource> dataSourceProvider) {
    // The provider is resolved first, so a failure while building the concrete source surfaces
    // before the module method runs.
    return proxyProvideIClusterWishesDataSource$wish_dgvgRelease(module, dataSourceProvider.get());
  }

  public static WishUserModule_ProvideIClusterWishesDataSource$wish_dgvgReleaseFactory create(
      WishUserModule module, Provider<CloudClusterWishesDataSource> dataSourceProvider) {
    return new WishUserModule_ProvideIClusterWishesDataSource$wish_dgvgReleaseFactory(module, dataSourceProvider);
  }

  public static IClusterWishesDataSource proxyProvideIClusterWishesDataSource$wish_dgvgRelease(
      WishUserModule instance, CloudClusterWishesDataSource dataSource) {
    // A null from the module method becomes a NullPointerException with this message, so get()
    // never hands out null.
    return Preconditions.checkNotNull(instance.provideIClusterWishesDataSource$wish_dgvgRelease(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
