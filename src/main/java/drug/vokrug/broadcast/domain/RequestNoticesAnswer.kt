/*
 * Carries a notices request's result with its notices, their users and a more-pages flag; the rest
 * default to empty or false.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.RequestResult
import drug.vokrug.content.ContentNotice
import drug.vokrug.user.ExtendedUser

data class RequestNoticesAnswer(
        val result: RequestResult,
        val notices: List<ContentNotice> = emptyList(),
        val users: List<ExtendedUser> = emptyList(),
        val hasMore: Boolean = false
)
