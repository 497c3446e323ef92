/*
 * Supplies IWishCreateDataSource. get() fetches a CloudWishCreateDataSource from its provider,
 * hands it to WishUserModule's provide method and returns that value as the interface once it
 * passes a null check. Each get() repeats the lookup and the module call, since nothing is stored.
 */
package drug.vokrug.wish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.wish.data.datasource.CloudWishCreateDataSource;
import drug.vokrug.wish.data.datasource.IWishCreateDataSource;

import javax.inject.Provider;

public final class WishUserModule_ProvideIWishCreateDataSource$wish_dgvgReleaseFactory implements Factory<IWishCreateDataSource> {
  private final WishUserModule module;

  /**
   * Holds a provider rather than a source, so the cloud source is only built when get() runs.
   */
  private final Provider<CloudWishCreateDataSource> dataSourceProvider;

  public WishUserModule_ProvideIWishCreateDataSource$wish_dgvgReleaseFactory(WishUserModule module, Provider<CloudWishCreateDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IWishCreateDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static IWishCreateDataSource provideInstance(WishUserModule module,
      Provider<CloudWishCreateDataSource> dataSourceProvider) {
    // Resolving the provider before the module call means errors in creating the concrete source
    // surface first.
    return proxyProvideIWishCreateDataSource$wish_dgvgRelease(module, dataSourceProvider.get());
  }

  public static WishUserModule_ProvideIWishCreateDataSource$wish_dgvgReleaseFactory create(
      WishUserModule module, Provider<CloudWishCreateDataSource> dataSourceProvider) {
    return new WishUserModule_ProvideIWishCreateDataSource$wish_dgvgReleaseFactory(module, dataSourceProvider);
  }

  public static IWishCreateDataSource proxyProvideIWishCreateDataSource$wish_dgvgRelease(
      WishUserModule instance, CloudWishCreateDataSource dataSource) {
    // A null returned by the module triggers a NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.provideIWishCreateDataSource$wish_dgvgRelease(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
