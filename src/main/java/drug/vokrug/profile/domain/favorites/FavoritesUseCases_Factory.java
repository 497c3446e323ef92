/*
 * Supplies FavoritesUseCases for Dagger from three providers: a favorites repository, user
 * use-cases and a VIP benefits use case. The providers are captured at construction and only
 * resolved inside get(), which passes their results to newInstance in that order. create() is a
 * static wrapper around the constructor, and newInstance accepts already built dependencies.
 */
package drug.vokrug.profile.domain.favorites;

import dagger.internal.Factory;

import com.lannetia.favorites.domain.IFavoritesRepository;

import javax.inject.Provider;

import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class FavoritesUseCases_Factory implements Factory<FavoritesUseCases> {
  private final Provider<IFavoritesRepository> favoritesRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  public FavoritesUseCases_Factory(Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  @Override
  public FavoritesUseCases get() {
    // Each call resolves all three providers again and builds a new FavoritesUseCases; any sharing
    // of instances depends on the providers themselves.
    return newInstance(favoritesRepositoryProvider.get(), userUseCasesProvider.get(), vipBenefitsUseCaseProvider.get());
  }

  public static FavoritesUseCases_Factory create(
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    return new FavoritesUseCases_Factory(favoritesRepositoryProvider, userUseCasesProvider, vipBenefitsUseCaseProvider);
  }

  public static FavoritesUseCases newInstance(IFavoritesRepository favoritesRepository,
      IUserUseCases userUseCases, IVipBenefitsUseCase vipBenefitsUseCase) {
    return new FavoritesUseCases(favoritesRepository, userUseCases, vipBenefitsUseCase);
  }
}
