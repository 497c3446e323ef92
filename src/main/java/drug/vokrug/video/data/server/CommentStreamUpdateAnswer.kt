/*
 * Carries one stream comment update as a StreamUpdatesAnswer: its text, CommentType, idTtsContent
 * and diamondAmount, plus the overridden userId, nick and User.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User
import drug.vokrug.videostreams.CommentType

data class CommentStreamUpdateAnswer(
    val text: String,
    val commentType: CommentType,
    override val userId: Long,
    override val nick: String,
    override val user: User,
    val idTtsContent: Long,
    val diamondAmount: Long
) : StreamUpdatesAnswer()
