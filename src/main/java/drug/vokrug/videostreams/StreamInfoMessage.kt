/*
 * Describes one stream event: what happened, to which user, and when.
 */
package drug.vokrug.videostreams

data class StreamInfoMessage(
    val type: Type,
    val userId: Long,
    val time: Long
) {

    /**
     * Each event kind carries an explicit Int value, separate from its ordinal, though the two
     * currently match.
     */
    enum class Type(val value: Int) {
        JOIN(0),
        SUBSCRIBE(1),
        BAN(2),
        MODER_LEAVE(3),
        KICK(4),
        BAN_COMMENTS(5),
        ALLOW_COMMENTS(6),
        MODER_JOIN(7),
        STREAMER_GOAL_CHANGED(8),
        VIP_JOINED_CHAT(9),
        VIP_JOINED(10),
        VIP_LEFT(11),
        VIP_UPGRADED(12)
    }
}
