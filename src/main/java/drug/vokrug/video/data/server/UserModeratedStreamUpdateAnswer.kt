/*
 * Stream update answer with a user's id, nick and User, plus a ModerationAction.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class UserModeratedStreamUpdateAnswer(
    override val userId: Long,
    override val nick: String,
    override val user: User,
    val action: ModerationAction
) : StreamUpdatesAnswer()
