/*
 * Immutable display state for a withdrawal row (visibility, drawable icon, text) and a coins
 * label.
 */
package drug.vokrug.video.presentation.rating

import androidx.annotation.DrawableRes

data class DonationViewState(
        val withdrawalVisible: Boolean,
        @DrawableRes
        val withdrawalIconId: Int,
        val withdrawalText: String,
        val coinsVisible: Boolean,
        val coinsText: String
)
