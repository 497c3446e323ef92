/*
 * Holds a subscription request's result, a numeric code defaulting to zero, and any returned
 * broadcasts.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.RequestResult
import drug.vokrug.broadcast.Broadcast

data class SubscribeToBroadcastAnswer(
        val result: RequestResult,
        val resultCode: Long = 0L,
        val broadcasts: List<Broadcast> = emptyList()
)
