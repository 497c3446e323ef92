/*
 * Row model for a finished quest in the delegate adapter: gameId is the row identity, and
 * content() sums the shown fields into a change fingerprint.
 */
package com.lannetia.offerwall.presentation.casino

import androidx.annotation.DrawableRes

import drug.vokrug.delegateadapter.IComparableItem

import kotlin.reflect.KClass

class CasinoCompletedQuestViewState(
    val gameId: Long,
    val title: String,
    @DrawableRes
    val iconRes: Int,
    val reward: Long,
) : IComparableItem {

    override fun id(): Long = gameId

    override fun content(): Int = gameId.toInt() + title.hashCode() + iconRes + reward.toInt()

    override fun type(): KClass<*> = CasinoCompletedQuestViewState::class
}
