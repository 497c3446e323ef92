/*
 * Uploads one media stream in chunks. It first copies the stream into a temporary cache file, then
 * reopens that file and sends pieces of at most chunkSize bytes one after another through
 * chunkSender, and each result is handled on UIScheduler. Each successful chunk triggers the read
 * of the next one. Progress and terminal states go out on a BehaviorProcessor returned by
 * startUpload, so a late subscriber still sees the latest state. Connection or corrupt-chunk
 * errors reopen the file and restart from chunk 0, and after the first success a
 * media-notification subscription reports the final result.
 */
package drug.vokrug.messaging.chat.data

import android.annotation.SuppressLint
import android.content.Context
import com.ralvilin.util.ICollection
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IOUtils
import drug.vokrug.UIScheduler
import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.SendingMediaState
import drug.vokrug.subscribeDefault
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

/**
 * Each instance serves a single stream: startUpload throws once any state has been published.
 */
internal class MediaUploader(
    private val mediaDataSource: MediaDataSource,
    private val chunkSender: IChunkSender,
    context: Context,
    private val attemptsCount: Int,
    private val chunkSize: Int) {
    /**
     * Media-notification subscription; created on the first successful chunk only, the null check
     * stops later chunks from subscribing again.
     */
    private var disposable: Disposable? = null
    private val sendingMediaDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Lets a retry reread the data from the start, because the caller's stream is closed after
     * copying.
     */
    private val tmpFile: File = File(context.cacheDir, "uploaderTmpFile" + hashCode())

    /**
     * Counted over the whole upload and never reset, so attemptsCount limits the total number of
     * restarts.
     */
    private var failedAttempts: Int = 0
    private var uploadStarted: Boolean = false
    private var canceled: Boolean = false
    private var paused: Boolean = false

    /**
     * The open FileInputStream over tmpFile; replaced on every restart.
     */
    private var processingStream: InputStream? = null

    /**
     * Index of the next chunk; it advances as soon as a send is issued, so on success it equals
     * the number of chunks sent.
     */
    private var currentChunkToSend: Int = 0
    private var totalChunks: Int = 0
    private var mediaId: Long? = null

    private val uploadingState = BehaviorProcessor.create<UploadingState>()


    /**
     * Deletes the temp file too, so no restart is possible afterwards; every terminal path calls
     * it.
     */
    private fun cleanup(stream: InputStream?) {
        IOUtils.closeQuietly(stream)
        tmpFile.delete()
    }

    /**
     * Logs and returns false if the file cannot be opened or written; the finally block closes
     * both streams in every case.
     */
    private fun copyStreamToFile(stream: InputStream?): Boolean {
        var fileOutputStream: FileOutputStream? = null
        try {
            try {
                fileOutputStream = FileOutputStream(tmpFile)
            } catch (e: Exception) {
                CrashCollector.logException(e)
                return false
            }

            try {
                IOUtils.copy(stream, fileOutputStream)
                fileOutputStream.flush()
            } catch (e: Exception) {
                CrashCollector.logException(e)
                return false
            }

            return true
        } finally {
            IOUtils.closeQuietly(fileOutputStream)
            IOUtils.closeQuietly(stream)
        }
    }

    /**
     * Reports START_UPLOADING until the first state is published.
     */
    val currentState: SendingMediaState.State
        get() {
            val state: UploadingState? = uploadingState.value
            return state?.state ?: SendingMediaState.State.START_UPLOADING
        }

    /**
     * Integer division, e.g. 3 of 7 chunks gives 300 / 7 = 42; yields 0 before totalChunks is
     * known.
     */
    private val progressPercent: Int
        get() = if (totalChunks != 0) currentChunkToSend * 100 / totalChunks else 0

    fun cancelUpload() {
        canceled = true
        cleanup(processingStream)
        notifyComplete(SendingMediaState.State.CANCELED)
        sendingMediaDisposable.dispose()
    }

    /**
     * Emits the terminal state with progress 0 and no media id, then completes the processor, so
     * later emissions have no effect.
     */
    private fun notifyComplete(error: SendingMediaState.State) {
        uploadingState.onNext(UploadingState(error, 0, null, null, false))
        uploadingState.onComplete()
        sendingMediaDisposable.dispose()
    }

    /**
     * sendChunk checks this flag, so a chunk already in flight still finishes and its success
     * handler reports PAUSE instead of sending more.
     */
    fun pause() {
        paused = true
        uploadingState.onNext(UploadingState(SendingMediaState.State.PAUSE, progressPercent, null, mediaId, false))
    }

    private fun internalStartUpload(inputStream: FileInputStream?) {
        uploadStarted = true

        canceled = false
        processingStream = inputStream

        // For a FileInputStream this is the bytes left in the file, used as the total size; a null
        // stream counts as 0.
        var size = try {
            inputStream?.available() ?: 0
        } catch (ex: IOException) {
            CrashCollector.logException(ex)
            cleanup(processingStream)
            notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
            return
        }

        if (size == 0) {
            cleanup(processingStream)
            notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
            return
        }

        // Rounds up, e.g. 2500 bytes with chunkSize 1000 gives 2 + 1 = 3 chunks.
        val chunks = size / chunkSize
        totalChunks = chunks + if (size % chunkSize == 0) 0 else 1

        currentChunkToSend = 0
        sendChunk()
    }

    fun startUpload(inputStream: InputStream?): Flowable<UploadingState> {
        if (uploadingState.hasValue()) {
            throw IllegalStateException("Create new uploader for every stream")
        }

        if (!copyStreamToFile(inputStream)) {
            cleanup(inputStream)
            notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
            return uploadingState
        }

        IOUtils.closeQuietly(inputStream)

        val stream = takeNewInputStream(tmpFile)
        if (stream == null) {
            cleanup(stream)
            notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
        } else {
            internalStartUpload(stream)
        }
        return uploadingState
    }

    private fun takeNewInputStream(file: File): FileInputStream? {
        return try {
            FileInputStream(file)
        } catch (ignore: Throwable) {
            null
        }
    }

    private fun sendChunk() {
        if (paused) return

        try {
            val size = processingStream!!.available()
            // The last chunk shrinks to what is left, e.g. 500 remaining bytes give a 500-byte
            // buffer.
            val chunkSize = min(size, chunkSize)
            val currentChunk = ByteArray(chunkSize)

            processingStream!!.read(currentChunk)

            sendChunkCommand(currentChunk)
        } catch (e: Throwable) {
            CrashCollector.logException(e)
            cleanup(processingStream)
            notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
        }
    }

    @SuppressLint("CheckResult")
    private fun sendChunkCommand(currentChunk: ByteArray) {
        // Post-increment sends the current index and moves on before the result arrives.
        chunkSender.send(currentChunkToSend++, totalChunks, currentChunk)
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault { (result, newMediaId) ->
                    when (result) {
                        // A successful result must carry a media id.
                        ChunkResult.SUCCESS -> onChunkSendSuccessfully(newMediaId!!)
                        ChunkResult.ERROR_CONNECTION -> onUploadError()
                        ChunkResult.ERROR_CHUNK_CORRUPT -> onUploadError()
                        ChunkResult.ERROR_UNSUPPORTED_FILE_TYPE -> onUnsupportedFile()
                        ChunkResult.ERROR_IGNORE -> onIgnore()
                        ChunkResult.ERROR_PRIVACY_VIOLATION -> onPrivacyViolation()
                    }
                }
    }

    private fun onIgnore() {
        cleanup(processingStream)
        notifyComplete(SendingMediaState.State.ERROR_IGNORE)
    }

    private fun onPrivacyViolation() {
        cleanup(processingStream)
        notifyComplete(SendingMediaState.State.ERROR_PRIVACY_VIOLATION)
    }

    private fun onUnsupportedFile() {
        cleanup(processingStream)
        notifyComplete(SendingMediaState.State.ERROR_UNSUPPORTED_FILE)
    }

    private fun onChunkSendSuccessfully(mediaId: Long) {
        if (canceled) return

        this.mediaId = mediaId

        if (disposable == null) {
            disposable = mediaDataSource.getMediaNotifications(mediaId)
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribeDefault { args ->
                        // args[0] is the server's media response type code
                        when ((args[0] as Long).toInt()) {
                            // Takes the collection at args[3], casts the second element of
                            // parseMessage's result to IMediaMessage and publishes COMPLETE at 100
                            // without completing the processor.
                            3 -> {
                                val bb = args[3] as ICollection
                                val msg = parseMessage(bb).second
                                val mediaMessage = msg as IMediaMessage
                                uploadingState.onNext(UploadingState(SendingMediaState.State.COMPLETE, 100, mediaMessage, mediaId, false))
                            }
                            4, 6 -> onUnsupportedFile()
                            7 -> onIgnore()
                            8 -> onUnsupportedFile()
                        }
                        // Ends the subscription after the first notification, whatever its code.
                        disposable?.dispose()
                    }
        }

        // With 3 chunks, nextChunk is true after the first success and false after the second and
        // third; finished is true only after the third.
        val finished = currentChunkToSend >= totalChunks
        val nextChunk = currentChunkToSend < totalChunks - 1
        val state: SendingMediaState.State = when {
            canceled -> SendingMediaState.State.CANCELED
            paused -> SendingMediaState.State.PAUSE
            // The first successful chunk (counter now 1) is reported as APPROVED_BY_SERVER.
            currentChunkToSend - 1 == 0 -> SendingMediaState.State.APPROVED_BY_SERVER
            else -> SendingMediaState.State.UPLOADING
        }
        uploadingState.onNext(UploadingState(state, progressPercent, null, mediaId, nextChunk))

        // The temp file is removed once all chunks are sent; the final state then comes from media
        // notifications or notifyUploadFinished.
        if (finished) {
            cleanup(processingStream)
        } else {
            sendChunk()
        }
    }

    fun resume() {
        paused = false
        // Continues from the current stream position with the next chunk index.
        sendChunk()
    }

    private fun onUploadError() {
        if (canceled) return

        // With attemptsCount 2, the third error ends the upload with ERROR_CONNECTION.
        if (++failedAttempts > attemptsCount) {
            cleanup(processingStream)
            notifyComplete(SendingMediaState.State.ERROR_CONNECTION)
            return
        }

        // Only the stream is closed here, keeping tmpFile so it can be reopened from the start.
        IOUtils.closeQuietly(processingStream)

        val stream = takeNewInputStream(tmpFile)
        if (stream == null) {
            cleanup(stream)
            notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
        } else {
            internalStartUpload(stream)
        }
    }

    fun notifyUploadFinished(mediaMessage: IMediaMessage) {
        // Skips everything if the processor has already completed, so completion is signalled only
        // once.
        if (!uploadingState.hasComplete()) {
            uploadingState.onNext(UploadingState(SendingMediaState.State.COMPLETE, 100, mediaMessage, mediaMessage.mediaId, false))
            uploadingState.onComplete()
        }
    }
}
