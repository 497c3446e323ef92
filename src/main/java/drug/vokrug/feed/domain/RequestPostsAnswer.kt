/*
 * Result of requesting posts; the lists default to empty and hasMore to false, so an answer can be
 * built from the result alone.
 */
package drug.vokrug.feed.domain

import drug.vokrug.RequestResult
import drug.vokrug.content.ContentPost
import drug.vokrug.user.User

data class RequestPostsAnswer(
        val result: RequestResult,
        val posts: List<ContentPost> = emptyList(),
        val users: List<User> = emptyList(),
        val hasMore: Boolean = false
)
