/*
 * Reports a user added to or deleted from moderators, as a StreamUpdatesAnswer.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class ModeratorsListChanged(
        val event: ModerChangedEventType,
        override val userId: Long,
        override val nick: String,
        override val user: User
) : StreamUpdatesAnswer()
