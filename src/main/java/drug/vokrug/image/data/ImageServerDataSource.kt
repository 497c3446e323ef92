/*
 * Downloads an image resource by type and id through the network client, passing each received
 * chunk to a caller-supplied store callback. download wraps handleLoad in a Single that ends with
 * a RequestResult value rather than an error. Client errors and timeouts go to retryOrSendError,
 * which calls clearOnError before each retry or final result so that partial data is dropped.
 * Speed statistics are reported for each chunk along the way.
 */
package drug.vokrug.image.data

import com.ralvilin.net.client.IResourceListener
import drug.vokrug.RequestResult
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import kotlin.math.pow
import io.reactivex.Single
import io.reactivex.SingleEmitter

@NetworkScope
class ImageServerDataSource(
    private val clientComponent: ClientComponent
) {

    fun download(
        ref: ImageReference,
        retryCount: Int,
        store: (total: Long, index: Long, data: ByteArray) -> Unit,
        clearOnError: () -> Unit
    ): Single<RequestResult> =
        Single.create { handleLoad(it, ref, store, clearOnError, 1, retryCount) }

    private fun handleLoad(
        emitter: SingleEmitter<RequestResult>,
        ref: ImageReference,
        store: (total: Long, index: Long, data: ByteArray) -> Unit,
        clearOnError: () -> Unit,
        attempt: Int,
        attemptMaxCount: Int
    ) {
        try {
            clientComponent.client.getResource(ref.type, ref.id.toString(), object : IResourceListener {
                val startTime: Long = System.currentTimeMillis()
                var receivedDataSize: Long = 0

                override fun chunkReceived(total: Long, index: Long, data: Any?) {
                    // Chunks that arrive after the subscriber has disposed are ignored.
                    if (emitter.isDisposed) {
                        return
                    }
                    (data as? ByteArray)?.let {
                        receivedDataSize += it.size
                        try {
                            store(total, index, it)
                        } catch (e: Throwable) {
                            // A failing store ends the download as TIMEOUT without retrying.
                            clearOnError()
                            emitter.onSuccess(RequestResult.TIMEOUT)
                            return
                        }
                    }
                    sendDownloadStat(total, startTime, receivedDataSize)

                    // The final chunk has an index equal to total, and success is emitted only
                    // then.
                    if (total == index) {
                        UnifyStatistics.clientResourceReceived(System.currentTimeMillis() - startTime, ref.type)
                        emitter.onSuccess(RequestResult.SUCCESS)
                    }
                }

                override fun error(errorCode: Long) {
                    retryOrSendError(emitter, ref, store, clearOnError, attempt, attemptMaxCount, RequestResult.ERROR)
                }

                override fun timeout() {
                    retryOrSendError(emitter, ref, store, clearOnError, attempt, attemptMaxCount, RequestResult.TIMEOUT)
                }
            })
        } catch (e: Throwable) {
            // Passing attemptMaxCount as the attempt means that a throwing request call is not
            // retried and reports TIMEOUT.
            retryOrSendError(emitter, ref, store, clearOnError, attemptMaxCount, attemptMaxCount, RequestResult.TIMEOUT)
        }
    }

    private fun retryOrSendError(
        emitter: SingleEmitter<RequestResult>,
        ref: ImageReference,
        store: (total: Long, index: Long, data: ByteArray) -> Unit,
        clearOnError: () -> Unit,
        attempt: Int,
        attemptMaxCount: Int,
        error: RequestResult
    ) {
        clearOnError()
        // A disposed emitter stops any further retries.
        if (!emitter.isDisposed && attempt < attemptMaxCount) {
            handleLoad(emitter, ref, store, clearOnError, attempt + 1, attemptMaxCount)
        } else {
            emitter.onSuccess(error)
        }
    }

    // Reports download speed (KB/s) rounded down to a power-of-two bucket
    private fun sendDownloadStat(
        total: Long,
        startTime: Long,
        receivedDataSize: Long
    ) {
        // Downloads with a total of 1 or less are skipped.
        if (total > 1) {
            val timeElapsed: Long = System.currentTimeMillis() - startTime
            if (timeElapsed > 0) {
                val speed: Float = (receivedDataSize / 1024.0 / (timeElapsed / 1000.0)).toFloat()
                // Example: 300 KB/s has 23 leading zeros, so power is 8 and the stat is
                // connect-download.256-512. Below 1 KB/s, power is -1 and both bounds become 0.
                val power = 31 - Integer.numberOfLeadingZeros(speed.toInt())
                val value: Double = 2.0.pow(power.toDouble())
                Statistics.systemAction("connect-download." + (value.toInt()) + "-" + (2 * value.toInt()))
            }
        }
    }
}
