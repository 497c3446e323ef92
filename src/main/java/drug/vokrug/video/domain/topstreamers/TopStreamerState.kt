/*
 * Holds a user's daily and monthly earnings and places; every field defaults to zero.
 */
package drug.vokrug.video.domain.topstreamers

data class TopStreamerState(
    val userId: Long = 0,
    val earnedDaily: Long = 0,
    val placeDaily: Long = 0,
    val earnedMonthly: Long = 0,
    val placeMonthly: Long = 0,
)
