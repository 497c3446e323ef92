/*
 * Result of removing a post; resultCode defaults to zero when omitted.
 */
package drug.vokrug.feed.domain

import drug.vokrug.RequestResult

data class RemovePostAnswer(
        val result: RequestResult,
        val resultCode: Long = 0
)
