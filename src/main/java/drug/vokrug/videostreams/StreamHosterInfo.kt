/*
 * Carries a hoster's id, comment-block flag and withdrawal rate as plain values.
 */
package drug.vokrug.videostreams

data class StreamHosterInfo(
    val id: Long,
    val commentBlocked: Boolean,
    val withdrawalRate: Long
)
