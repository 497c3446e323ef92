/*
 * Adds and removes favorites, keeping the favorites repository and the user's bookmarked flag in
 * step. Adding first checks the current user's VIP level for the favorite benefit, then checks
 * whether the target is already bookmarked. Only after both checks does it write to the repository
 * and set the flag.
 */
package drug.vokrug.profile.domain.favorites

import com.lannetia.favorites.domain.IFavoritesRepository
import com.lannetia.favorites.domain.IFavoritesUseCases
import drug.vokrug.annotations.UserScope
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.model.VipBenefit

@UserScope
class FavoritesUseCases(
    private val favoritesRepository: IFavoritesRepository,
    private val userUseCases: IUserUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase
) : IFavoritesUseCases {

    /**
     * Check order matters: without the benefit, BENEFIT_NOT_AVAILABLE is returned even for an
     * already bookmarked user, and nothing is written.
     */
    override fun addToFavorites(user: User): IFavoritesUseCases.AddingResult {
        return if (!vipBenefitsUseCase.isBenefitAvailable(
                userUseCases.getSharedCurrentUser().vipLevel,
                VipBenefit.FAVORITE
            )
        ) {
            IFavoritesUseCases.AddingResult.BENEFIT_NOT_AVAILABLE
        } else if (userUseCases.isBookmarked(user.userId)) {
            IFavoritesUseCases.AddingResult.ALREADY_ADDED
        } else {
            favoritesRepository.addToFavorites(user)
            userUseCases.setBookmarked(user.userId, true)
            IFavoritesUseCases.AddingResult.SUCCESS
        }
    }

    /**
     * Removal runs no benefit or bookmarked check; the flag is cleared before the repository call.
     */
    override fun removeFromFavorites(userId: Long) {
        userUseCases.setBookmarked(userId, false)
        favoritesRepository.removeFromFavorites(userId)
    }
}
