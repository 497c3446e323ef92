/*
 * Supplies WishNearestListUseCases to a Dagger graph, resolving an IWishNearestRepository and an
 * IWishRepository from their providers on every get() and handing both to a new instance.
 */
package drug.vokrug.wish.domain;

import dagger.internal.Factory;

import drug.vokrug.wish.data.IWishNearestRepository;
import drug.vokrug.wish.data.IWishRepository;

import javax.inject.Provider;

public final class WishNearestListUseCases_Factory implements Factory<WishNearestListUseCases> {
  /**
   * Holds the provider for IWishNearestRepository, resolved on each get() rather than at
   * construction.
   */
  private final Provider<IWishNearestRepository> wishNearestListRepositoryProvider;

  private final Provider<IWishRepository> wishRepositoryProvider;

  public WishNearestListUseCases_Factory(Provider<IWishNearestRepository> wishNearestListRepositoryProvider, Provider<IWishRepository> wishRepositoryProvider) {
    this.wishNearestListRepositoryProvider = wishNearestListRepositoryProvider;
    this.wishRepositoryProvider = wishRepositoryProvider;
  }

  @Override
  public WishNearestListUseCases get() {
    // A new use-case object per call; this factory caches neither repository nor result.
    return provideInstance(wishNearestListRepositoryProvider, wishRepositoryProvider);
  }

  public static WishNearestListUseCases provideInstance(Provider<IWishNearestRepository> wishNearestListRepositoryProvider, Provider<IWishRepository> wishRepositoryProvider) {
    // Argument order matches the constructor: nearest repository first, then wish repository.
    return new WishNearestListUseCases(wishNearestListRepositoryProvider.get(), wishRepositoryProvider.get());
  }

  public static WishNearestListUseCases_Factory create(Provider<IWishNearestRepository> wishNearestListRepositoryProvider, Provider<IWishRepository> wishRepositoryProvider) {
    return new WishNearestListUseCases_Factory(wishNearestListRepositoryProvider, wishRepositoryProvider);
  }

  /**
   * Constructs directly from already resolved repositories, in the same order, without any
   * provider lookup.
   */
  public static WishNearestListUseCases newWishNearestListUseCases(IWishNearestRepository wishNearestListRepository, IWishRepository wishRepository) {
    return new WishNearestListUseCases(wishNearestListRepository, wishRepository);
  }
}
