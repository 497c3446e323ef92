/*
 * Immutable value for a gift stream update, holding gift, currency, animation, source and VIP
 * level data alongside the user fields.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User
import drug.vokrug.videostreams.VideoStreamPaid

/**
 * All eight values are required; userId, nick and user override members of StreamUpdatesAnswer.
 */
data class GiftStreamUpdateAnswer(
    val giftId: Long,
    val currency: VideoStreamPaid.Currency,
    val animationId: Long,
    val source: Long,
    val vipLevelCode: Long,
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
