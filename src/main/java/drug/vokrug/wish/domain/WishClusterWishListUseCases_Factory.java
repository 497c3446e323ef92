/*
 * Supplies WishClusterWishListUseCases to a Dagger graph by resolving the wish repository provider
 * and passing its result to the constructor.
 */
package drug.vokrug.wish.domain;

import dagger.internal.Factory;

import drug.vokrug.wish.data.IWishRepository;

import javax.inject.Provider;

public final class WishClusterWishListUseCases_Factory implements Factory<WishClusterWishListUseCases> {
  private final Provider<IWishRepository> wishRepositoryProvider;

  public WishClusterWishListUseCases_Factory(Provider<IWishRepository> wishRepositoryProvider) {
    this.wishRepositoryProvider = wishRepositoryProvider;
  }

  @Override
  public WishClusterWishListUseCases get() {
    // No caching: two calls return two distinct use-case objects, each built with a fresh provider
    // lookup.
    return provideInstance(wishRepositoryProvider);
  }

  public static WishClusterWishListUseCases provideInstance(Provider<IWishRepository> wishRepositoryProvider) {
    return new WishClusterWishListUseCases(wishRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static WishClusterWishListUseCases_Factory create(Provider<IWishRepository> wishRepositoryProvider) {
    return new WishClusterWishListUseCases_Factory(wishRepositoryProvider);
  }

  public static WishClusterWishListUseCases newWishClusterWishListUseCases(IWishRepository wishRepository) {
    return new WishClusterWishListUseCases(wishRepository);
  }
}
