package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import fn.ActionButtonParts

/**
 * requestResult defaults to SUCCESS, so failures must set it explicitly.
 */
data class StreamGiftsRequestResult(
    val complete: Boolean,
    val hasMore: Boolean,
    val list: List<ActionButtonParts>,
    val requestResult: RequestResult = RequestResult.SUCCESS,
)
