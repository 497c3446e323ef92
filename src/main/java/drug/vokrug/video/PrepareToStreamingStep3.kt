/*
 * Maps an incoming Long, which it ignores, to a Maybe that pairs the current streaming info with
 * that stream's auth, using StreamAuthFlatMapper for the second step.
 */
package drug.vokrug.video

import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamingInfo
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class PrepareToStreamingStep3(val activity: StreamingActivity) : Function<Long, Maybe<kotlin.Pair<StreamingInfo, StreamAuth>>> {

    override fun apply(it: Long): Maybe<kotlin.Pair<StreamingInfo, StreamAuth>> {
        // firstElement completes empty if the flow ends without emitting, and then the whole
        // result is empty.
        return activity.streamUseCases.getStreamingInfoFlow()
                .firstElement()
                .flatMap(StreamAuthFlatMapper(this))
    }
}
