/*
 * Bundles a quest list with the time value that came with it.
 */
package com.lannetia.offerwall.data.casino

data class CasinoQuestsAnswer(
    val timeUntilUpdate: Long,
    val casinoQuests: List<CasinoQuest>
)
