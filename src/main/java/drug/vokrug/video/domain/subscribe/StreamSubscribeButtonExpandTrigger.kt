/*
 * Names the event kinds that can expand the subscribe button.
 */
package drug.vokrug.video.domain.subscribe

enum class StreamSubscribeButtonExpandTrigger {

    GIFT,
    SUPER_LIKE,
    TTS,
    MESSAGES,
    WATCH_STREAM
}
