/*
 * Daily and monthly rating periods; code is the value sent to the server as the rating type.
 */
package drug.vokrug.video.data.topstreamers

enum class TopStreamersRatingType(val code: Long, val statSource: String) {
    DAILY(1L, "day"),
    MONTHLY(2L, "month")
}
