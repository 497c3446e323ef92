/*
 * Stream update answer with a user's id, nick and User, plus a VideoStreamPaid currency.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User
import drug.vokrug.videostreams.VideoStreamPaid

data class SuperLikeStreamUpdateAnswer(
    val currency: VideoStreamPaid.Currency,
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
