/*
 * Immutable display state for one paid item, combining sender and gift data with incomeTime and
 * showingTime; multiplier defaults to 1 and the optional display fields default to null.
 */
package drug.vokrug.video.presentation.paid

import drug.vokrug.videostreams.VideoStreamPaid

data class PaidItemViewState(
        val id: Long,
        val giftId: Long?,
        val type: VideoStreamPaid.Type,
        val userId: Long,
        val nick: String,
        val currency: VideoStreamPaid.Currency,
        val userPhotoId: Long? = null,
        val giftTypeText: String? = null,
        val fromUserText: CharSequence? = null,
        val resBg: Int? = null,
        val multiplier: Int = 1,
        val incomeTime: Long,
        val showingTime: Long
)
