/*
 * Supplies WishMapUseCases to a Dagger graph; on each get() it resolves a map repository and a
 * wish repository from their providers and passes both to a new instance.
 */
package drug.vokrug.wish.domain;

import dagger.internal.Factory;

import drug.vokrug.wish.data.IWishMapRepository;
import drug.vokrug.wish.data.IWishRepository;

import javax.inject.Provider;

public final class WishMapUseCases_Factory implements Factory<WishMapUseCases> {
  private final Provider<IWishMapRepository> wishMapRepositoryProvider;

  private final Provider<IWishRepository> wishRepositoryProvider;

  public WishMapUseCases_Factory(Provider<IWishMapRepository> wishMapRepositoryProvider, Provider<IWishRepository> wishRepositoryProvider) {
    this.wishMapRepositoryProvider = wishMapRepositoryProvider;
    this.wishRepositoryProvider = wishRepositoryProvider;
  }

  @Override
  public WishMapUseCases get() {
    // Both providers are consulted on every call, so no repository is held by this factory.
    return provideInstance(wishMapRepositoryProvider, wishRepositoryProvider);
  }

  public static WishMapUseCases provideInstance(Provider<IWishMapRepository> wishMapRepositoryProvider, Provider<IWishRepository> wishRepositoryProvider) {
    // Argument order must match the constructor: map repository first, then wish repository.
    return new WishMapUseCases(wishMapRepositoryProvider.get(), wishRepositoryProvider.get());
  }

  public static WishMapUseCases_Factory create(Provider<IWishMapRepository> wishMapRepositoryProvider, Provider<IWishRepository> wishRepositoryProvider) {
    return new WishMapUseCases_Factory(wishMapRepositoryProvider, wishRepositoryProvider);
  }

  /**
   * Builds directly from two resolved repositories in the same order.
   */
  public static WishMapUseCases newWishMapUseCases(IWishMapRepository wishMapRepository, IWishRepository wishRepository) {
    return new WishMapUseCases(wishMapRepository, wishRepository);
  }
}
