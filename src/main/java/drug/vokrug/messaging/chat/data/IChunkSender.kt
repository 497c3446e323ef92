/*
 * Sends a payload chunk by index, maybe returning its result pair.
 */
package drug.vokrug.messaging.chat.data

import io.reactivex.Maybe

interface IChunkSender {
    fun send(currentChunk: Int, chunkCount: Int, data: ByteArray): Maybe<Pair<ChunkResult, Long?>>
}
