/*
 * Contract the close-stream sheet reads: stream id, viewer text, timer and state flows, and a
 * finish command.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.videostreams.StreamStates
import io.reactivex.Flowable

interface ICloseStreamingBSViewModel {

    val streamId: Long
    val viewersFlow: Flowable<String>
    val streamTimerFlow: Flowable<Long>
    val streamStateFlow: Flowable<StreamStates>

    fun finishStream()
}
