/*
 * Declares navigation entry points for gift screens: the gift market, one user's gifts, a single
 * gift, the unpack dialog and the stream gift picker. showUserGift is overloaded for UserGift and
 * ExtendedUserGift. showChooseStreamGift returns a Maybe, which can complete without a value, of
 * the chosen StreamAvailableGift paired with a Boolean.
 */
package drug.vokrug.gift

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.videostreams.StreamAvailableGift
import io.reactivex.Maybe

interface IGiftsNavigator {
    fun showGiftMarket(activity: FragmentActivity, statSource: String)

    fun showGiftMarket(activity: FragmentActivity, userId: Long, statSource: String)

    fun showUserGifts(activity: FragmentActivity, userId: Long, statSource: String)

    fun showGiftUnpackDialog(activity: FragmentActivity, giftId: Long, message: String, userId: Long)

    fun showUserGift(fragmentManager: FragmentManager, userGift: UserGift, statSource: String)

    fun showUserGift(fragmentManager: FragmentManager, userGift: ExtendedUserGift, statSource: String)

    fun showChooseStreamGift(
        activity: FragmentActivity,
        onlyDiamondGifts: Boolean,
        statSource: StreamGiftsStatSource,
        badge: StreamShowGiftsBadge,
        userId: Long,
    ): Maybe<Pair<StreamAvailableGift, Boolean>>
}
