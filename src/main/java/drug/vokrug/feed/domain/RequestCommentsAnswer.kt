/*
 * Result of requesting comments; the lists default to empty and hasMore to false, so an answer can
 * be built from the result alone.
 */
package drug.vokrug.feed.domain

import drug.vokrug.RequestResult
import drug.vokrug.content.PostComment
import drug.vokrug.user.User

data class RequestCommentsAnswer(
        val result: RequestResult,
        val comments: List<PostComment> = emptyList(),
        val users: List<User> = emptyList(),
        val hasMore: Boolean = false
)
