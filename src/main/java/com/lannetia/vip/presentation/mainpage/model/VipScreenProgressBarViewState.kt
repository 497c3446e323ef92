/*
 * Holds the already formatted scores and the flags a VIP level progress bar draws from, plus
 * factories for sample states. The scores are strings, so formatting happens before construction,
 * while levelProgress stays a float fraction.
 */
package com.lannetia.vip.presentation.mainpage.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class VipScreenProgressBarViewState(
    val currentVipScore: String,
    val levelTotalVipScore: String,
    val levelProgress: Float,
    val hasNextLevel: Boolean,
    val hasPreviousLevel: Boolean,
    val isPreviousLevelCompleted: Boolean
) {

    companion object {
        /**
         * Half-filled sample: the text reads 2000 of 10000, yet levelProgress is 0.5, not
         * 2000/10000 = 0.2. The fraction is therefore not derived from the two strings here.
         */
        fun previewInProgress(
            hasNextLevel: Boolean = true,
            hasPreviousLevel: Boolean = true
        ): VipScreenProgressBarViewState {
            return VipScreenProgressBarViewState(
                currentVipScore = "2000",
                levelTotalVipScore = "10000",
                levelProgress = 0.5f,
                hasNextLevel = hasNextLevel,
                hasPreviousLevel = hasPreviousLevel,
                isPreviousLevelCompleted = false
            )
        }

        /**
         * Uses the same sample scores, but the bar is full (1f) and the previous level is marked
         * completed; the neighbour-level flags are still chosen by the caller and default to true.
         */
        fun previewCompleted(
            hasNextLevel: Boolean = true,
            hasPreviousLevel: Boolean = true
        ): VipScreenProgressBarViewState {
            return VipScreenProgressBarViewState(
                currentVipScore = "2000",
                levelTotalVipScore = "10000",
                levelProgress = 1f,
                hasNextLevel = hasNextLevel,
                hasPreviousLevel = hasPreviousLevel,
                isPreviousLevelCompleted = true
            )
        }
    }
}
