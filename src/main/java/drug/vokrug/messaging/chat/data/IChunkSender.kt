package drug.vokrug.messaging.chat.data

import io.reactivex.Completable

interface IChunkSender {
    /**
     * Sends the piece numbered currentChunk of a payload split into chunkCount chunks.
     */
    fun send(currentChunk: Int, chunkCount: Int, data: ByteArray): Completable
}
