/*
 * Pairs a viewer's extended user with whether their comments are blocked.
 */
package drug.vokrug.videostreams

import drug.vokrug.user.ExtendedUser

data class StreamViewer(
    val user: ExtendedUser,
    val commentsBlocked: Boolean
)
