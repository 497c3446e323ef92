/*
 * Reports a changed streaming goal for one user as a StreamUpdatesAnswer subtype.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User
import drug.vokrug.user.UserStreamingGoal

data class StreamGoalChangedAnswer(
    override val userId: Long,
    override val nick: String,
    override val user: User,
    val streamGoal: UserStreamingGoal
) : StreamUpdatesAnswer()
