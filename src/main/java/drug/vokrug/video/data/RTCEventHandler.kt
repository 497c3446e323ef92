/*
 * Base streaming-controller delegate that republishes callbacks as hot streams: session events via
 * eventsProcessor and debug text via logFlow, each replaying its latest value to new subscribers;
 * channel changes are only logged.
 */
package drug.vokrug.video.data

import android.util.Log
import drug.vokrug.video.RtcEventTypes
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import zennonia.controller.StreamingController
import zennonia.services.config.ChannelType

abstract class RTCEventHandler: StreamingController.Delegate {
    companion object {
        const val TAG = "STREAMS_HANDLER"
    }

    val eventsProcessor: BehaviorProcessor<RtcEventTypes> = BehaviorProcessor.create()
    private val logProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()

    override fun onStreamChannelChanged(type: ChannelType?) {
        Log.d(TAG, "onStreamChannelChanged $type")
    }

    override fun onStreamDebugDataChanged(debugInfo: String?) {
        // Null debug info becomes a placeholder because RxJava processors reject null items.
        this.logProcessor.onNext(debugInfo ?: "<NULL>")
    }

    val logFlow:Flowable<String> get() = logProcessor
}
