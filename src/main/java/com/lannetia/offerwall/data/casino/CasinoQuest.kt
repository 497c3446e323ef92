/*
 * Holds one parsed quest: its progress toward a required amount, coin reward, picture and game
 * ids, completion flags and texts.
 */
package com.lannetia.offerwall.data.casino

data class CasinoQuest(
    val questId: Long,
    val currentProgress: Long,
    val requiredToComplete: Long,
    val rewardCoins: Long,
    val casinoPicId: Long,
    val casinoGameId: Long,
    val questDone: Boolean,
    val rewardClaimed: Boolean,
    val title: String,
    val target: String
)
