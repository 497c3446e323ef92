/*
 * Bundles a gift-request status (SUCCESS by default), the gift list (empty by default) and a
 * counter that has no default.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.videostreams.StreamAvailableGift

data class AvailableStreamGiftsRequestResult(
    val requestResult: RequestResult = RequestResult.SUCCESS,
    val list: List<StreamAvailableGift> = listOf(),
    val counter: Long,
)
