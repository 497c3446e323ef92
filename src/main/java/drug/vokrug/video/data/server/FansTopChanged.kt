/*
 * Signals a fans-top change, carrying only the overridden userId, nick and User fields.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class FansTopChanged(
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
