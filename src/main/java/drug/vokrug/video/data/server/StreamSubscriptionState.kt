/*
 * Holds a request outcome and a subscription flag that defaults to false.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult

data class StreamSubscriptionState (
        val requestResult: RequestResult,
        val subscribed: Boolean = false
)
