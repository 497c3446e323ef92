/*
 * Display data for one fan row. It serves as a recycler list item: id keys the row by user id, and
 * content gives a number that changes when the shown data changes, for redraw checks.
 */
package drug.vokrug.video.presentation.rating

import android.text.SpannableString
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.user.User
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.databinding.FanListItemLayoutBinding

class FanListItemViewState(
    val user: User,
    val nick: SpannableString?,
    val vipLevel: UserVipLevel,
    val place: Int,
    val placeText: String,
    val debitInfoText: String,
    val diamondsContributionText: String,
    val coinsContributionText: String,
    val bgDrawable: Int,
    val nickColorAttr: Int,
    val placeColorAttr: Int,
    val addFriendBtnVisibility: Boolean,
    val removeFriendBtnVisibility: Boolean,
    val addFriendBtnAction: (Long, FanListItemLayoutBinding) -> Unit,
    val removeFriendBtnAction: (Long) -> Unit,
) : IComparableItem {

    /**
     * The same user keeps the same row identity even when their place moves.
     */
    override fun id(): Any = user.userId

    /**
     * Changes when place, contribution or debit text, or friend button visibility changes; e.g. user 5
     * at place 3 adds 5 + 96. Long ids are truncated by toInt.
     */
    override fun content(): Int = user.userId.toInt() + coinsContributionText.hashCode() + diamondsContributionText.hashCode() + 32 * place +
        31 * debitInfoText.hashCode() + (if (addFriendBtnVisibility) 1 shl 20 else 0) + (if (removeFriendBtnVisibility) 1 shl 21 else 0)

    override fun type(): Any = FanListItemViewState::class

    /**
     * Both "0" and an empty string count as no contribution, so the delegate hides the diamond
     * views.
     */
    fun hasDiamonds() = diamondsContributionText != "0" && diamondsContributionText.isNotEmpty()

    /**
     * Same rule for coins: "0" or an empty string hides the coin views.
     */
    fun hasCoins() = coinsContributionText != "0" && coinsContributionText.isNotEmpty()
}
