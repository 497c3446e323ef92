/*
 * Binds IPlaceDataSource to the module's choice. Each get() pulls a CloudPlaceDataSource from the
 * provider, hands it to WishUserModule and returns the result after a null check. No instance is
 * kept between calls.
 */
package drug.vokrug.wish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.wish.data.datasource.CloudPlaceDataSource;
import drug.vokrug.wish.data.datasource.IPlaceDataSource;

import javax.inject.Provider;

public final class WishUserModule_ProvideIPlaceDataSource$wish_dgvgReleaseFactory implements Factory<IPlaceDataSource> {
  private final WishUserModule module;

  private final Provider<CloudPlaceDataSource> dataSourceProvider;

  public WishUserModule_ProvideIPlaceDataSource$wish_dgvgReleaseFactory(WishUserModule module, Provider<CloudPlaceDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IPlaceDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static IPlaceDataSource provideInstance(WishUserModule module,
      Provider<CloudPlaceDataSource> dataSourceProvider) {
    // The concrete source is obtained before the module is called, because the module method takes
    // it as its argument.
    return proxyProvideIPlaceDataSource$wish_dgvgRelease(module, dataSourceProvider.get());
  }

  /**
   * Static builder used by the object graph; it resolves nothing, only wraps the module and
   * provider.
   */
  public static WishUserModule_ProvideIPlaceDataSource$wish_dgvgReleaseFactory create(
      WishUserModule module, Provider<CloudPlaceDataSource> dataSourceProvider) {
    return new WishUserModule_ProvideIPlaceDataSource$wish_dgvgReleaseFactory(module, dataSourceProvider);
  }

  public static IPlaceDataSource proxyProvideIPlaceDataSource$wish_dgvgRelease(WishUserModule instance,
      CloudPlaceDataSource dataSource) {
    // If the module returns null, this throws a NullPointerException instead of returning, so
    // consumers can rely on a non-null IPlaceDataSource.
    return Preconditions.checkNotNull(instance.provideIPlaceDataSource$wish_dgvgRelease(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
