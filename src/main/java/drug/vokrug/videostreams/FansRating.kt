/*
 * Models a fan's donation totals, either for one stream or for a streamer over a period. Both
 * variants share one ordering: diamonds first, then coins.
 */
package drug.vokrug.videostreams

import drug.vokrug.user.FriendshipState

sealed class FansRating(
    open val userId: Long,
    open val coins: Long,
    open val diamonds: Long
): Comparable<FansRating> {

    /**
     * Diamonds decide first, and coins only break diamond ties, e.g. (diamonds 2, coins 0) ranks
     * above (diamonds 1, coins 50). Returns only -1, 0 or 1, and userId plays no part.
     */
    override fun compareTo(other: FansRating): Int = when {
        diamonds != other.diamonds -> if (diamonds > other.diamonds) 1 else -1
        coins != other.coins -> if (coins > other.coins) 1 else -1
        else -> 0
    }

    data class StreamFansRating(
        override val userId: Long,
        override val coins: Long,
        override val diamonds: Long,
        val superLikeCoinsCount: Long,
        val superLikeDiamondsCount: Long,
        val giftsCount: Long
    ) : FansRating(userId, coins, diamonds)

    data class StreamerFansRating(
        override val userId: Long,
        override val coins: Long,
        override val diamonds: Long,
        val friendshipState: FriendshipState,
        val period: FansPeriodType
    ) : FansRating(userId, coins, diamonds)

}
