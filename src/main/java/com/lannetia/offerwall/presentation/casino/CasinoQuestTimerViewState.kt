/*
 * Countdown row: id is fixed at 0, and content() changes only when startFrom, cut to Int, changes.
 */
package com.lannetia.offerwall.presentation.casino

import drug.vokrug.delegateadapter.IComparableItem

import kotlin.reflect.KClass

class CasinoQuestTimerViewState(
    val startFrom: Long,
) : IComparableItem {

    override fun id(): Int = 0

    override fun content(): Int = startFrom.toInt()

    override fun type(): KClass<*> = CasinoQuestTimerViewState::class
}
