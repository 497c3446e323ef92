/*
 * Arguments for the close-streaming bottom sheet: a flag for showing a minimize action, and the
 * current stream time.
 */
package drug.vokrug.video.presentation.streaming

data class CloseStreamingBSArgs(
    val hasMinimizeAction: Boolean,
    val currentStreamTime: Long
)
