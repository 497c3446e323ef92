/*
 * Result of a hide-post request; resultCode defaults to zero.
 */
package drug.vokrug.feed.domain

import drug.vokrug.RequestResult

data class HidePostAnswer(
    val result: RequestResult,
    val resultCode: Long = 0L
)
