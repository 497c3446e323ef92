/*
 * Describes one selectable fan row, identified by user id, for the delegate list adapter; the row
 * reports clicks through onRootClick.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.text.SpannableString

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.kotlin.toVisibility
import drug.vokrug.user.User

data class TopFanMessagingListItemViewState(
    val user: User,
    val userNick: SpannableString,
    val diamondsCount: String,
    val coinsCount: String,
    val isSelected: Boolean,
    val onRootClick: (Long) -> Unit
) : IComparableItem {
    override fun id(): Long = user.userId
    /**
     * The selection flag is folded into the content value next to the user hash.
     */
    override fun content() = user.hashCode() + isSelected.toVisibility()
    override fun type() = TopFanMessagingListItemViewState::class

    /**
     * Both "0" and "" count as no coins, so "12" gives true and "0" gives false.
     */
    fun hasCoins(): Boolean = coinsCount != "0" && coinsCount.isNotEmpty()

    fun hasDiamonds(): Boolean = diamondsCount != "0" && diamondsCount.isNotEmpty()
}
