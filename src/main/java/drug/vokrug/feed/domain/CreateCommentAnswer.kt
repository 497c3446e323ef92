/*
 * Result of a comment creation request; numeric fields default to zero.
 */
package drug.vokrug.feed.domain

import drug.vokrug.RequestResult

data class CreateCommentAnswer(
    val result: RequestResult,
    val resultCode: Long = 0L,
    val commentId: Long = 0L,
    val commentCount: Long = 0L
)
