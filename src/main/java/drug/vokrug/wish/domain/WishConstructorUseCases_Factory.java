/*
 * Supplies WishConstructorUseCases to a Dagger graph by resolving the wish repository provider on
 * every get() and passing it to a new instance.
 */
package drug.vokrug.wish.domain;

import dagger.internal.Factory;

import drug.vokrug.wish.data.IWishRepository;

import javax.inject.Provider;

public final class WishConstructorUseCases_Factory implements Factory<WishConstructorUseCases> {
  private final Provider<IWishRepository> wishRepositoryProvider;

  public WishConstructorUseCases_Factory(Provider<IWishRepository> wishRepositoryProvider) {
    this.wishRepositoryProvider = wishRepositoryProvider;
  }

  @Override
  public WishConstructorUseCases get() {
    // A fresh object per call; this factory keeps no instance of its own.
    return provideInstance(wishRepositoryProvider);
  }

  public static WishConstructorUseCases provideInstance(Provider<IWishRepository> wishRepositoryProvider) {
    return new WishConstructorUseCases(wishRepositoryProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static WishConstructorUseCases_Factory create(
      Provider<IWishRepository> wishRepositoryProvider) {
    return new WishConstructorUseCases_Factory(wishRepositoryProvider);
  }

  public static WishConstructorUseCases newWishConstructorUseCases(IWishRepository wishRepository) {
    return new WishConstructorUseCases(wishRepository);
  }
}
