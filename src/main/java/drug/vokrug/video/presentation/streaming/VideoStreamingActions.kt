/*
 * Commands the view model emits; VideoStreamingFragment maps each to a view-model call.
 */
package drug.vokrug.video.presentation.streaming

enum class VideoStreamingActions {
    START_PREVIEW,
    STOP_PREVIEW,
    START_RESUME,
    PAUSE_STREAM,
    RESET_CONTROLLER
}
