/*
 * Immutable record of one user's coin, diamond, super-like and gift totals for a given fans
 * period.
 */
package drug.vokrug.videostreams

data class FanRating(
    val userId: Long,
    val coins: Long,
    val diamonds: Long,
    val superLikeCoinsCount: Long,
    val superLikeDiamondsCount: Long,
    val giftsCount: Long,
    val period: FansPeriodType
)
