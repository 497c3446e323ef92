/*
 * Supplies WishInFilterUseCases to a Dagger graph, asking the wish repository provider for a
 * repository whenever get() runs and building a new instance around it.
 */
package drug.vokrug.wish.domain;

import dagger.internal.Factory;

import drug.vokrug.wish.data.IWishRepository;

import javax.inject.Provider;

public final class WishInFilterUseCases_Factory implements Factory<WishInFilterUseCases> {
  private final Provider<IWishRepository> wishRepositoryProvider;

  public WishInFilterUseCases_Factory(Provider<IWishRepository> wishRepositoryProvider) {
    this.wishRepositoryProvider = wishRepositoryProvider;
  }

  @Override
  public WishInFilterUseCases get() {
    // Nothing is cached here; each call yields a separate use-case object.
    return provideInstance(wishRepositoryProvider);
  }

  public static WishInFilterUseCases provideInstance(Provider<IWishRepository> wishRepositoryProvider) {
    return new WishInFilterUseCases(wishRepositoryProvider.get());
  }

  public static WishInFilterUseCases_Factory create(
      Provider<IWishRepository> wishRepositoryProvider) {
    return new WishInFilterUseCases_Factory(wishRepositoryProvider);
  }

  /**
   * Takes an already resolved repository instead of a provider.
   */
  public static WishInFilterUseCases newWishInFilterUseCases(IWishRepository wishRepository) {
    return new WishInFilterUseCases(wishRepository);
  }
}
