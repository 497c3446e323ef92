/*
 * Supplies WishConstructorOutFilterUseCases to a Dagger graph, resolving the wish repository
 * provider each time get() is called and wrapping the result in a new use-case object.
 */
package drug.vokrug.wish.domain;

import dagger.internal.Factory;

import drug.vokrug.wish.data.IWishRepository;

import javax.inject.Provider;

public final class WishConstructorOutFilterUseCases_Factory implements Factory<WishConstructorOutFilterUseCases> {
  private final Provider<IWishRepository> wishRepositoryProvider;

  public WishConstructorOutFilterUseCases_Factory(Provider<IWishRepository> wishRepositoryProvider) {
    this.wishRepositoryProvider = wishRepositoryProvider;
  }

  @Override
  public WishConstructorOutFilterUseCases get() {
    // Delegates to the static form so both paths build the instance the same way.
    return provideInstance(wishRepositoryProvider);
  }

  public static WishConstructorOutFilterUseCases provideInstance(Provider<IWishRepository> wishRepositoryProvider) {
    return new WishConstructorOutFilterUseCases(wishRepositoryProvider.get());
  }

  public static WishConstructorOutFilterUseCases_Factory create(
      Provider<IWishRepository> wishRepositoryProvider) {
    return new WishConstructorOutFilterUseCases_Factory(wishRepositoryProvider);
  }

  /**
   * For callers that already hold the repository and need no provider lookup.
   */
  public static WishConstructorOutFilterUseCases newWishConstructorOutFilterUseCases(IWishRepository wishRepository) {
    return new WishConstructorOutFilterUseCases(wishRepository);
  }
}
