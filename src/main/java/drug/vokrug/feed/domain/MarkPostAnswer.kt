/*
 * Result of marking a post; success defaults to false when omitted.
 */
package drug.vokrug.feed.domain

import drug.vokrug.RequestResult

data class MarkPostAnswer(
        val result: RequestResult,
        val success: Boolean = false
)
