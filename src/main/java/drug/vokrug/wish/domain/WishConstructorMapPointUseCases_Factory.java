/*
 * Supplies WishConstructorMapPointUseCases to a Dagger graph, resolving a place repository and a
 * wish repository from their providers on every get() and passing both to the constructor.
 */
package drug.vokrug.wish.domain;

import dagger.internal.Factory;

import drug.vokrug.wish.data.IPlaceRepository;
import drug.vokrug.wish.data.IWishRepository;

import javax.inject.Provider;

public final class WishConstructorMapPointUseCases_Factory implements Factory<WishConstructorMapPointUseCases> {
  private final Provider<IPlaceRepository> placeRepositoryProvider;

  private final Provider<IWishRepository> wishRepositoryProvider;

  /**
   * Both providers are stored as given and are only resolved later, inside get().
   */
  public WishConstructorMapPointUseCases_Factory(Provider<IPlaceRepository> placeRepositoryProvider, Provider<IWishRepository> wishRepositoryProvider) {
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.wishRepositoryProvider = wishRepositoryProvider;
  }

  @Override
  public WishConstructorMapPointUseCases get() {
    return provideInstance(placeRepositoryProvider, wishRepositoryProvider);
  }

  public static WishConstructorMapPointUseCases provideInstance(Provider<IPlaceRepository> placeRepositoryProvider, Provider<IWishRepository> wishRepositoryProvider) {
    // Argument order must match the constructor: place repository first, then wish repository.
    return new WishConstructorMapPointUseCases(placeRepositoryProvider.get(), wishRepositoryProvider.get());
  }

  public static WishConstructorMapPointUseCases_Factory create(Provider<IPlaceRepository> placeRepositoryProvider, Provider<IWishRepository> wishRepositoryProvider) {
    return new WishConstructorMapPointUseCases_Factory(placeRepositoryProvider, wishRepositoryProvider);
  }

  /**
   * Builds directly from resolved repositories, in the same order, without touching any provider.
   */
  public static WishConstructorMapPointUseCases newWishConstructorMapPointUseCases(IPlaceRepository placeRepository, IWishRepository wishRepository) {
    return new WishConstructorMapPointUseCases(placeRepository, wishRepository);
  }
}
