/*
 * Reports a changed diamondRating and today's diamond count for the user whose identity fields it
 * overrides.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class DiamondRatingChanged(
    val diamondRating: Long,
    val diamondsToday: Long,
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
