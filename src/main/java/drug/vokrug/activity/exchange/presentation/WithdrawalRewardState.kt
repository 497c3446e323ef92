/*
 * Holds the texts, flags and icon reference for the withdrawal reward area as one immutable value,
 * so a renderer gets every field together and equality compares them field by field.
 */
package drug.vokrug.activity.exchange.presentation

import drug.vokrug.imageloader.domain.ImageReference

data class WithdrawalRewardState(
        val stubVisibility: Boolean,
        val rewardVisibility: Int,
        val progressVisibility: Boolean,
        val rewardInfoText: String,
        val rewardButtonText: String,
        val rewardButtonEnabled: Boolean,
        val withdrawalBalanceText: String,
        val withdrawalIconImageRef: ImageReference,
        val rewardInProgressInfoText: CharSequence,
        val rewardInProgressInfoVisibility: Boolean,
)
