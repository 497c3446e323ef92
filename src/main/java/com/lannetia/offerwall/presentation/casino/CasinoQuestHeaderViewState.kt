/*
 * Section header row: every instance reports id 0, so headers differ only by their type and by the
 * hash of the title.
 */
package com.lannetia.offerwall.presentation.casino

import drug.vokrug.delegateadapter.IComparableItem

import kotlin.reflect.KClass

class CasinoQuestHeaderViewState(
    val title: String,
) : IComparableItem {

    override fun id(): Int = 0

    override fun content(): Int = title.hashCode()

    override fun type(): KClass<*> = CasinoQuestHeaderViewState::class
}
