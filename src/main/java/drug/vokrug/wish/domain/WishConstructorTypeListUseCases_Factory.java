/*
 * Supplies WishConstructorTypeListUseCases to a Dagger graph; each get() asks the stored provider
 * for the wish repository and constructs a new use-case object around it.
 */
package drug.vokrug.wish.domain;

import dagger.internal.Factory;

import drug.vokrug.wish.data.IWishRepository;

import javax.inject.Provider;

public final class WishConstructorTypeListUseCases_Factory implements Factory<WishConstructorTypeListUseCases> {
  private final Provider<IWishRepository> wishRepositoryProvider;

  public WishConstructorTypeListUseCases_Factory(Provider<IWishRepository> wishRepositoryProvider) {
    this.wishRepositoryProvider = wishRepositoryProvider;
  }

  @Override
  public WishConstructorTypeListUseCases get() {
    // Returns a new instance on every call; sharing depends only on how the provider scopes the
    // repository.
    return provideInstance(wishRepositoryProvider);
  }

  public static WishConstructorTypeListUseCases provideInstance(Provider<IWishRepository> wishRepositoryProvider) {
    return new WishConstructorTypeListUseCases(wishRepositoryProvider.get());
  }

  public static WishConstructorTypeListUseCases_Factory create(
      Provider<IWishRepository> wishRepositoryProvider) {
    return new WishConstructorTypeListUseCases_Factory(wishRepositoryProvider);
  }

  /**
   * Constructs directly from a resolved repository, bypassing providers.
   */
  public static WishConstructorTypeListUseCases newWishConstructorTypeListUseCases(IWishRepository wishRepository) {
    return new WishConstructorTypeListUseCases(wishRepository);
  }
}
