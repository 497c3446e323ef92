/*
 * Result of removing a comment; resultCode and commentsCount default to zero.
 */
package drug.vokrug.feed.domain

import drug.vokrug.RequestResult

data class RemoveCommentAnswer(
        val result: RequestResult,
        val resultCode: Long = 0,
        val commentsCount: Long = 0
)
