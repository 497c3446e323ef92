/*
 * Stream update answer with only a user's id, nick and User.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class UndefinedStreamUpdateAnswer(
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
