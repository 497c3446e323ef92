/*
 * Pairs the captured streaming info with each auth value it receives, building the (info, auth)
 * result of the streaming preparation chain.
 */
package drug.vokrug.video

import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamingInfo
import io.reactivex.functions.Function

internal class StreamAuthPairMapper(private val streamInfo: StreamingInfo) : Function<StreamAuth, kotlin.Pair<StreamingInfo, StreamAuth>> {

    override fun apply(it: StreamAuth): kotlin.Pair<StreamingInfo, StreamAuth> {
        return streamInfo to it
    }
}
