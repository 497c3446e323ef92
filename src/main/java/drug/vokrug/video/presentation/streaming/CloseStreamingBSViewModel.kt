/*
 * Backs the close-streaming bottom sheet by passing through the stream state, timer and
 * viewer-count streams from the use cases, and by ending the stream on request. The flow
 * properties are getters, so each read asks the use cases again instead of reusing a cached
 * stream.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModel
import drug.vokrug.ITimerUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases

class CloseStreamingBSViewModel(
    private val streamUseCases: IVideoStreamUseCases,
    private val timerUseCases: ITimerUseCases,
) : ViewModel(), ICloseStreamingBSViewModel {

    override val streamStateFlow get() = streamUseCases.getStreamStateFlow()
    override val streamTimerFlow get() = timerUseCases.timerFlow
    override val viewersFlow
        get() = run {
            // Uses the stream id fixed at construction, and turns each count into a string for
            // direct display.
            streamUseCases.getStreamInfoFlow(streamId)
                .map { it.viewersCount.toString() }
        }

    // Blocks until the current streaming info is available
    override val streamId: Long = streamUseCases.getStreamingInfoFlow()
        .map { it.streamId }
        .blockingFirst()

    override fun finishStream() {
        streamUseCases.stopStreamingController(true)
        timerUseCases.stopTimer()
    }
}
