/*
 * Dagger factory for ProfileActivityViewModel. Six providers, covering user, VIP benefits, VIP
 * navigation, favorites storage, favorites statistics and friends, are stored at construction and
 * resolved only when get() is called. get() passes the six resolved values to newInstance, which
 * calls the view model constructor with them.
 */
package drug.vokrug.activity.profile;

import com.lannetia.favorites.domain.IFavoriteStatsUseCase;
import com.lannetia.favorites.domain.IFavoritesRepository;

import dagger.internal.Factory;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;
import drug.vokrug.vip.IVipNavigator;
import javax.inject.Provider;

public final class ProfileActivityViewModel_Factory implements Factory {
    private final Provider favoriteStatsUseCaseProvider;
    private final Provider favoritesRepositoryProvider;
    private final Provider friendsUseCasesProvider;
    private final Provider userUseCasesProvider;
    private final Provider vipBenefitsUseCaseProvider;
    private final Provider vipNavigatorProvider;

    /**
     * Parameters arrive in the view model's constructor order and are stored by name; the
     * alphabetical order of the field declarations has no effect.
     */
    public ProfileActivityViewModel_Factory(Provider userUseCasesProvider, Provider vipBenefitsUseCaseProvider, Provider vipNavigatorProvider, Provider favoritesRepositoryProvider, Provider favoriteStatsUseCaseProvider, Provider friendsUseCasesProvider) {
        this.userUseCasesProvider = userUseCasesProvider;
        this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
        this.vipNavigatorProvider = vipNavigatorProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.favoriteStatsUseCaseProvider = favoriteStatsUseCaseProvider;
        this.friendsUseCasesProvider = friendsUseCasesProvider;
    }

    /**
     * Every call resolves all six providers in parameter order and builds a separate view model.
     * The casts turn a provider of the wrong type into a ClassCastException at this point.
     */
    @Override
    public ProfileActivityViewModel get() {
        return newInstance((IUserUseCases) this.userUseCasesProvider.get(), (IVipBenefitsUseCase) this.vipBenefitsUseCaseProvider.get(), (IVipNavigator) this.vipNavigatorProvider.get(), (IFavoritesRepository) this.favoritesRepositoryProvider.get(), (IFavoriteStatsUseCase) this.favoriteStatsUseCaseProvider.get(), (IFriendsUseCases) this.friendsUseCasesProvider.get());
    }

    public static ProfileActivityViewModel_Factory create(Provider userUseCasesProvider, Provider vipBenefitsUseCaseProvider, Provider vipNavigatorProvider, Provider favoritesRepositoryProvider, Provider favoriteStatsUseCaseProvider, Provider friendsUseCasesProvider) {
        return new ProfileActivityViewModel_Factory(userUseCasesProvider, vipBenefitsUseCaseProvider, vipNavigatorProvider, favoritesRepositoryProvider, favoriteStatsUseCaseProvider, friendsUseCasesProvider);
    }

    /**
     * Direct construction from dependencies that are already resolved. Both get() and any caller
     * of this method depend on its argument order staying aligned with the
     * ProfileActivityViewModel constructor.
     */
    public static ProfileActivityViewModel newInstance(IUserUseCases iUserUseCases, IVipBenefitsUseCase iVipBenefitsUseCase, IVipNavigator iVipNavigator, IFavoritesRepository iFavoritesRepository, IFavoriteStatsUseCase iFavoriteStatsUseCase, IFriendsUseCases iFriendsUseCases) {
        return new ProfileActivityViewModel(iUserUseCases, iVipBenefitsUseCase, iVipNavigator, iFavoritesRepository, iFavoriteStatsUseCase, iFriendsUseCases);
    }
}
