/*
 * Second stage of the PrepareToStreamingStep3 chain. It fetches the auth for the given stream id
 * and pairs it with the streaming info, and an empty auth Maybe leaves the result empty.
 */
package drug.vokrug.video

import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamingInfo
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class StreamAuthFlatMapper(private val step: PrepareToStreamingStep3) : Function<StreamingInfo, Maybe<kotlin.Pair<StreamingInfo, StreamAuth>>> {
    override fun apply(streamInfo: StreamingInfo): Maybe<kotlin.Pair<StreamingInfo, StreamAuth>> {
        return step.activity.streamUseCases.getStreamAuthMaybe(streamInfo.streamId)
                .map(StreamAuthPairMapper(streamInfo))
    }
}
