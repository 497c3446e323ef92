/*
 * Runs the profile screen's user actions: friendship changes, adding to favorites and the start
 * statistic. Each method reads friendship or VIP state from the injected use cases, hands the work
 * to UserActions, the favorites repository or Statistics, and shows a toast by localization key;
 * the view model keeps no state of its own.
 */
package drug.vokrug.activity.profile

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.lannetia.favorites.domain.IFavoriteStatsUseCase
import com.lannetia.favorites.domain.IFavoritesRepository

import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.UserActions
import drug.vokrug.stats.Statistics
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.IVipNavigator
import drug.vokrug.vip.model.VipBenefit

@StabilityInferred(parameters = 0)
class ProfileActivityViewModel(
    private val userUseCases: IUserUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
    private val vipNavigator: IVipNavigator,
    private val favoritesRepository: IFavoritesRepository,
    private val favoriteStatsUseCase: IFavoriteStatsUseCase,
    private val friendsUseCases: IFriendsUseCases,
) : ViewModel() {

    fun addFriend(userId: Long, activity: FragmentActivity) {
        // The toast is chosen before the friend action runs, checking in order: an outgoing
        // request already sent, then an incoming request being accepted, else a plain add.
        val toastId = when {
            friendsUseCases.isFriendshipRequestSent(userId) -> "contact_friendship_request_sent"
            friendsUseCases.isIncomingFriendshipRequest(userId) -> "frienship_accepted"
            else -> "toast_user_added"
        }

        DialogBuilder.showToastShort(toastId)
        UserActions.addFriend(userId, false, activity, "stranger.nav_bar.icon")
    }

    fun removeFriend(userId: Long, activity: FragmentActivity) {
        UserActions.removeFriend(userId, true, activity, "stranger.nav_bar.icon")
    }

    fun addToFavorites(user: UserInfo?, activity: FragmentActivity) {
        // A null user makes this a silent no-op.
        val userId = user?.userId ?: return

        // If the current user's VIP level lacks the FAVORITE benefit, the VIP screen opens with
        // source "Chat" and nothing is saved.
        if (!vipBenefitsUseCase.isBenefitAvailable(userUseCases.getSharedCurrentUser().vipLevel, VipBenefit.FAVORITE)) {
            vipNavigator.launchFromFavorites(activity, "Chat")
            return
        }

        favoritesRepository.addToFavorites(userUseCases.getSharedUser(userId))
        // The flag is set on the caller's UserInfo, so that object shows the bookmark without a
        // reload.
        user.isBookmarked = true
        favoriteStatsUseCase.trackAddToFavorites(userId, IFavoriteStatsUseCase.FavoriteStatSource.ChatMenu)
        DialogBuilder.showToastShort("added_to_favorites")
    }

    fun sendStartedStat(userId: Long, startedWithChat: Boolean) {
        // For example, a chat start for a friend tracks "profile.start.chat.friend", and a data
        // start for a stranger tracks "profile.start.data".
        Statistics.trackAction("user.action", "profile.start." + (if (startedWithChat) "chat" else "data") + (if (friendsUseCases.isFriend(userId)) ".friend" else ""))
    }

}
