/*
 * Streamer actions for manageStreaming. STOP is listed third but has value 0, so ordinal and value
 * differ here.
 */
package drug.vokrug.videostreams

enum class ManageStreamingActions(
    val value: Long
) {
    INIT(1L),
    CONTINUE(2L),
    STOP(0L),
    VIEWER_MODERATION(3L),
    RELOGIN_SUBSCRIBE(4L),
    ADD_VIEWERS(5L),
    ADD_MODERATOR(6L),
    REMOVE_MODERATOR(7L),
    GET_MODERATORS(8L),
    TTS_PRICE(9L)
}
