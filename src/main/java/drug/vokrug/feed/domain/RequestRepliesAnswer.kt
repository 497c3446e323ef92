/*
 * Bundles a replies request's result with the fetched comments, their users and a more-pages flag;
 * defaults give empty lists and no more.
 */
package drug.vokrug.feed.domain

import drug.vokrug.RequestResult
import drug.vokrug.content.PostComment
import drug.vokrug.user.User

data class RequestRepliesAnswer(
        val result: RequestResult,
        val replies: List<PostComment> = emptyList(),
        val users: List<User> = emptyList(),
        val hasMore: Boolean = false)
