/*
 * Rewards panel state: visibility is required, texts default to empty and progress to zero.
 */
package com.lannetia.billing.free.presentation

data class RewardsPanelViewState (
    val visibility: Int,
    val headerText: String = "",
    val progressValue: Int = 0,
    val descriptionText: String = "",
    val coinsCountText: String = "",
    val subText: String = "",
    val buttonText: String = "",
)
