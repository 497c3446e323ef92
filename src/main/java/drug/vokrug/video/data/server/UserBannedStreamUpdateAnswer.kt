/*
 * Stream update answer reporting a banned user, with id, nick and user.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class UserBannedStreamUpdateAnswer(override val userId: Long, override val nick: String, override val user: User) : StreamUpdatesAnswer()
