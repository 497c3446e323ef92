/*
 * Holds a time and distance pair, both zero when not given.
 */
package drug.vokrug.video.data.server

data class StreamListDistanceInfo(
    val lastTime: Long = 0,
    val lastDistance: Long = 0
)
