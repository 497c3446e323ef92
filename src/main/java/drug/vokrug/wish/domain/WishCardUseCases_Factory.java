/*
 * Supplies WishCardUseCases to a Dagger graph, building a new instance on every get() from
 * whatever repository its provider returns at that moment.
 */
package drug.vokrug.wish.domain;

import dagger.internal.Factory;

import drug.vokrug.wish.data.IWishRepository;

import javax.inject.Provider;

public final class WishCardUseCases_Factory implements Factory<WishCardUseCases> {
  /**
   * Read on each get(), not once at construction, so the provider's own scoping decides whether
   * the repository is shared.
   */
  private final Provider<IWishRepository> wishRepositoryProvider;

  public WishCardUseCases_Factory(Provider<IWishRepository> wishRepositoryProvider) {
    this.wishRepositoryProvider = wishRepositoryProvider;
  }

  @Override
  public WishCardUseCases get() {
    return provideInstance(wishRepositoryProvider);
  }

  public static WishCardUseCases provideInstance(Provider<IWishRepository> wishRepositoryProvider) {
    return new WishCardUseCases(wishRepositoryProvider.get());
  }

  public static WishCardUseCases_Factory create(Provider<IWishRepository> wishRepositoryProvider) {
    return new WishCardUseCases_Factory(wishRepositoryProvider);
  }

  /**
   * Skips providers and takes an already resolved repository.
   */
  public static WishCardUseCases newWishCardUseCases(IWishRepository wishRepository) {
    return new WishCardUseCases(wishRepository);
  }
}
