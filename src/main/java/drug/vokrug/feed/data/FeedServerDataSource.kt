/*
 * Turns the app's feed actions (content ids, posts, comments, marks, removals, reports and image
 * uploads) into numbered server commands and maps each reply array into a typed answer object.
 * Each request method returns a Maybe whose failures are turned into answers: a
 * DgvgRemoteException gives ERROR and any other error gives TIMEOUT, so callers always get an
 * answer. Uploads go through the inner ContentUploader, which copies the image to a cache file and
 * sends it in chunks. Each chunk's reply drives the next chunk or a retry, while a shared server
 * notification stream reports the final accept or reject. Three boolean fields and the map of
 * active uploaders are shared mutable state, changed from Rx callbacks with no locking.
 */
package drug.vokrug.feed.data

import android.content.Context
import android.net.Uri
import android.util.Log

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.FilePickUtils
import drug.vokrug.IOUtils
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.content.ContentPost
import drug.vokrug.crash.CrashCollector
import drug.vokrug.feed.domain.ChunkResult
import drug.vokrug.feed.domain.ContentUploadState
import drug.vokrug.feed.domain.CreateCommentAnswer
import drug.vokrug.feed.domain.CreatePostAnswer
import drug.vokrug.feed.domain.GeneratePostContentIdAnswer
import drug.vokrug.feed.domain.HidePostAnswer
import drug.vokrug.feed.domain.MarkCommentAnswer
import drug.vokrug.feed.domain.MarkPostAnswer
import drug.vokrug.feed.domain.PostContentType
import drug.vokrug.feed.domain.RemoveCommentAnswer
import drug.vokrug.feed.domain.RemovePostAnswer
import drug.vokrug.feed.domain.RequestCommentsAnswer
import drug.vokrug.feed.domain.RequestPostsAnswer
import drug.vokrug.feed.domain.RequestRepliesAnswer
import drug.vokrug.feed.domain.UploadingState
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.IImageCompressUseCases
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.storeToComposite

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class FeedServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource,
        private val serverDataParser: IServerDataParser,
        private val imageCompressUseCases: IImageCompressUseCases,
        private val configUseCases: IConfigUseCases
) : IFeedDataSource {

    /**
     * Built once per instance and shared by every uploader; getContentUploadNotifications filters
     * it by content id, so an uploader only sees pushes whose first element is its own id.
     */
    private val contentUploadNotifications = serverDataSource.listen(COMMAND_UPLOAD_POST_CONTENT)

    /**
     * Command numbers passed as the first argument to request, listen and requestWithIgnoreResult;
     * the reply layout each method reads is tied to its number.
     */
    companion object {
        private const val COMMAND_GET_CONTENT_ID = 202
        private const val COMMAND_CREATE_POST = 306
        private const val COMMAND_CREATE_POST_COMMENT = 302
        private const val COMMAND_GET_SUBSCRIPTION_POSTS = 298
        private const val COMMAND_GET_POST_COMMENTS = 299
        private const val COMMAND_GET_COMMENT_REPLIES = 285
        private const val COMMAND_MARK_POST = 300
        private const val COMMAND_MARK_COMMENT = 301
        private const val COMMAND_REMOVE_POST = 314
        private const val COMMAND_REMOVE_COMMENT = 316
        private const val COMMAND_HIDE_POST = 315
        private const val COMMAND_REPORT_POST = 312
        private const val COMMAND_REPORT_COMMENT = 313
        private const val COMMAND_UPLOAD_POST_CONTENT = 311
    }

    /**
     * Guard flags, each meant to be true while the matching paged request runs; only
     * subscriptionPostsRequestInProgress is read, where it decides whether a new request is sent.
     */
    private var subscriptionPostsRequestInProgress = false
    private var postCommentsRequestInProgress = false
    private var commentRepliesRequestInProgress = false


    /**
     * Asks the server for an id for an image before uploading it, sending its byte size, the IMAGE
     * type id and its hash. If FilePickUtils cannot give both size and hash, no request is made
     * and an ERROR answer is returned at once.
     */
    override fun generateContentId(context: Context, content: Uri): Maybe<GeneratePostContentIdAnswer> {
        val sizeAndHash = FilePickUtils.getSizeAndHash(content, context)
        val size = sizeAndHash.first
        val hash = sizeAndHash.second
        return if (size != null && hash != null) {
            // The reply is read as [second id, first id]: data[1] becomes the third field of the
            // answer and data[0] the fourth, so the order here must match
            // GeneratePostContentIdAnswer's constructor.
            serverDataSource
                    .request(
                            COMMAND_GET_CONTENT_ID,
                            size,
                            PostContentType.IMAGE.id,
                            hash
                    )
                    .map { data ->
                        GeneratePostContentIdAnswer(
                                RequestResult.SUCCESS,
                                content,
                                data[1] as Long,
                                data[0] as Long
                        )
                    }.onErrorReturn {
                        if (it is DgvgRemoteException) {
                            GeneratePostContentIdAnswer(RequestResult.ERROR, content)
                        } else
                            GeneratePostContentIdAnswer(RequestResult.TIMEOUT, content)
                    }
        } else
            Maybe.just(GeneratePostContentIdAnswer(RequestResult.ERROR, content))
    }


    /**
     * Each content id is sent as a pair with the constant 2L, and a null text is sent as an empty
     * string. The reply fills the answer from five slots: slot 0 and slot 4 are Longs, slot 1 is a
     * two-element Long array split into two fields, and slots 2 and 3 are Long arrays turned into
     * lists.
     */
    override fun createPost(contentIds: List<Long>, text: String?, toRecommended: Boolean, featured: Boolean): Maybe<CreatePostAnswer> {
        return serverDataSource
                .request(
                        COMMAND_CREATE_POST,
                        contentIds.map { arrayOf(it, 2L) },
                        text ?: "",
                        toRecommended,
                        featured
                )
                .map { data  ->
                    CreatePostAnswer(
                            RequestResult.SUCCESS,
                            data[0] as Long,
                            (data[1] as Array<Long>)[0],
                            (data[1] as Array<Long>)[1],
                            (data[2] as Array<Long>).toList(),
                            (data[3] as Array<Long>).toList(),
                            data[4] as Long
                    )
                }.onErrorReturn {
                    if (it is DgvgRemoteException) {
                        CreatePostAnswer(RequestResult.ERROR)
                    } else
                        CreatePostAnswer(RequestResult.TIMEOUT)
                }
    }

    /**
     * Sends the post id, the parent comment id and the text. The reply's first three slots become
     * the answer's three Long fields in order.
     */
    override fun createComment(postId: Long, parentCommentId: Long, text: String): Maybe<CreateCommentAnswer> {
        return serverDataSource
                .request(
                        COMMAND_CREATE_POST_COMMENT,
                        postId,
                        parentCommentId,
                        text
                )
                .map { data  ->
                    CreateCommentAnswer(
                            RequestResult.SUCCESS,
                            data[0] as Long,
                            data[1] as Long,
                            data[2] as Long
                    )
                }
                .onErrorReturn {
                    // On failure this clears the post-comments flag, not a flag of its own; the
                    // error type then picks ERROR or TIMEOUT.
                    this@FeedServerDataSource.postCommentsRequestInProgress = false
                    if (it is DgvgRemoteException) {
                        CreateCommentAnswer(RequestResult.ERROR)
                    } else
                        CreateCommentAnswer(RequestResult.TIMEOUT)
                }
    }


    /**
     * Only one subscription-feed page runs at a time. While the flag is set, a second call returns
     * IN_PROGRESS at once and makes no request, so callers must treat that result as "try later"
     * and not as a failure.
     */
    override fun requestSubscriptionPosts(limit: Long, postDate: Long?, postId: Long?, newer: Boolean): Maybe<RequestPostsAnswer> {
        return if (this@FeedServerDataSource.subscriptionPostsRequestInProgress) {
            Maybe.just(RequestPostsAnswer(RequestResult.IN_PROGRESS))
        } else {
            // The flag is set in doOnSubscribe, not when the method is called. An unsubscribed
            // Maybe therefore never blocks later calls, and success, error or dispose each clear
            // it again.
            serverDataSource
                    .request(
                            COMMAND_GET_SUBSCRIPTION_POSTS,
                            false,
                            postDate,
                            postId,
                            limit

                    )
                    .map { responseData ->
                        this@FeedServerDataSource.subscriptionPostsRequestInProgress = false
                        // Reply layout: slot 0 is a settings array, slot 1 is raw contents and
                        // slot 2 is raw users. Only settings[1] is read, as a Boolean, and it
                        // becomes the answer's last field. Every parsed content is cast to
                        // ContentPost, so any other content type in slot 1 throws in map and ends
                        // up as a TIMEOUT answer through onErrorReturn.
                        val settings = responseData[0] as Array<Any?>
                        RequestPostsAnswer(
                                RequestResult.SUCCESS,
                                (serverDataParser.parseContents(responseData[1] as Array<Any?>).map { it as ContentPost }),
                                (serverDataParser.parseUsers(responseData[2] as Array<Any?>)),
                                settings[1] as Boolean
                        )

                    }.onErrorReturn {
                        this@FeedServerDataSource.subscriptionPostsRequestInProgress = false
                        if (it is DgvgRemoteException) {
                            RequestPostsAnswer(RequestResult.ERROR)
                        } else
                            RequestPostsAnswer(RequestResult.TIMEOUT)
                    }
                    .doOnSubscribe { this@FeedServerDataSource.subscriptionPostsRequestInProgress = true }
                    .doOnDispose { this@FeedServerDataSource.subscriptionPostsRequestInProgress = false }
        }
    }

    override fun requestInterestPosts(limit: Long, postDate: Long?, postId: Long?, newer: Boolean): Maybe<RequestPostsAnswer> {
        TODO("not implemented")
    }

    /**
     * The flag is set as soon as the method is called, before anyone subscribes. Nothing here
     * reads it.
     */
    override fun requestPostComments(postId: Long, commentDate: Long?, commentId: Long?, limit: Long, childrenLimit: Long): Maybe<RequestCommentsAnswer> {
        this@FeedServerDataSource.postCommentsRequestInProgress = true
        // All paging arguments go as one array argument, not as separate ones. A null date or id
        // is sent as 0L, for example (postId=5, null, null, 20, 3) is sent as [5, 0, 0, 20, 3].
        val data = arrayOf(postId, commentDate ?: 0L, commentId ?: 0L, limit, childrenLimit)
        return serverDataSource
                .request(
                    COMMAND_GET_POST_COMMENTS,
                    data
                )
                .map { responseData ->
                    this@FeedServerDataSource.postCommentsRequestInProgress = false
                    // Same three-slot reply layout as the subscription posts reply, but slot 1
                    // goes through parsePostComments.
                    val settings = responseData[0] as Array<Any?>
                    RequestCommentsAnswer(
                            RequestResult.SUCCESS,
                            (serverDataParser.parsePostComments(responseData[1] as Array<Any?>)),
                            (serverDataParser.parseUsers(responseData[2] as Array<Any?>)),
                            settings[1] as Boolean
                    )
                }.onErrorReturn {
                    this@FeedServerDataSource.postCommentsRequestInProgress = false
                    if (it is DgvgRemoteException) {
                        RequestCommentsAnswer(RequestResult.ERROR)
                    } else
                        RequestCommentsAnswer(RequestResult.TIMEOUT)
                }
    }

    /**
     * Like requestPostComments, but the array begins with the post id and then the root comment
     * id, and the limit comes last with no children limit. Its own flag is set at call time and
     * cleared on success or error.
     */
    override fun requestCommentReplies(postId: Long, rootCommentId: Long, commentDate: Long?, commentId: Long?, limit: Long): Maybe<RequestRepliesAnswer> {
        this@FeedServerDataSource.commentRepliesRequestInProgress = true
        val data = arrayOf(postId, rootCommentId, commentDate ?: 0L, commentId ?: 0L, limit)
        return serverDataSource
                .request(
                        COMMAND_GET_COMMENT_REPLIES,
                        data
                )
                .map { responseData ->
                    this@FeedServerDataSource.commentRepliesRequestInProgress = false
                    // Replies come back in the same settings / comments / users layout.
                    // settings[1] fills the answer's last Boolean field.
                    val settings = responseData[0] as Array<Any?>
                    RequestRepliesAnswer(
                            RequestResult.SUCCESS,
                            (serverDataParser.parsePostComments(responseData[1] as Array<Any?>)),
                            (serverDataParser.parseUsers(responseData[2] as Array<Any?>)),
                            settings[1] as Boolean
                    )
                }.onErrorReturn {
                    this@FeedServerDataSource.commentRepliesRequestInProgress = false
                    if (it is DgvgRemoteException) {
                        RequestRepliesAnswer(RequestResult.ERROR)
                    } else
                        RequestRepliesAnswer(RequestResult.TIMEOUT)
                }
    }

    /**
     * The reply's slot 0 is read as a Boolean and stored in the answer; the mark value is passed
     * through to the server as given.
     */
    override fun markPost(postId: Long, mark: Long): Maybe<MarkPostAnswer> {
        return serverDataSource
                .request(
                        COMMAND_MARK_POST,
                        postId,
                        mark
                )
                .map { MarkPostAnswer(RequestResult.SUCCESS, it[0] as Boolean) }
                .onErrorReturn {
                    if (it is DgvgRemoteException) {
                        MarkPostAnswer(RequestResult.ERROR)
                    } else
                        MarkPostAnswer(RequestResult.TIMEOUT)
                }
    }

    /**
     * Same shape as markPost but keyed by comment id, under its own command number.
     */
    override fun markComment(commentId: Long, mark: Long): Maybe<MarkCommentAnswer> {
        return serverDataSource
                .request(
                        COMMAND_MARK_COMMENT,
                        commentId,
                        mark
                )
                .map { MarkCommentAnswer(RequestResult.SUCCESS, it[0] as Boolean) }
                .onErrorReturn {
                    if (it is DgvgRemoteException) {
                        MarkCommentAnswer(RequestResult.ERROR)
                    } else
                        MarkCommentAnswer(RequestResult.TIMEOUT)
                }
    }

    /**
     * On success the reply's slot 0 Long is stored in the answer.
     */
    override fun removePost(postId: Long): Maybe<RemovePostAnswer> {
        return serverDataSource
                .request(
                        COMMAND_REMOVE_POST,
                        postId
                )
                .map { RemovePostAnswer(RequestResult.SUCCESS, it[0] as Long) }
                .onErrorReturn {
                    if (it is DgvgRemoteException) {
                        RemovePostAnswer(RequestResult.ERROR)
                    } else
                        RemovePostAnswer(RequestResult.TIMEOUT)
                }
    }

    /**
     * On success slots 0 and 1 are both read as Longs and become the answer's two fields in order.
     */
    override fun removeComment(commentId: Long): Maybe<RemoveCommentAnswer> {
        return serverDataSource
                .request(
                        COMMAND_REMOVE_COMMENT,
                        commentId
                )
                .map { RemoveCommentAnswer(RequestResult.SUCCESS, it[0] as Long, it[1] as Long) }
                .onErrorReturn {
                    if (it is DgvgRemoteException) {
                        RemoveCommentAnswer(RequestResult.ERROR)
                    } else
                        RemoveCommentAnswer(RequestResult.TIMEOUT)
                }
    }

    /**
     * On success the reply's slot 0 Long is stored in the answer.
     */
    override fun hidePost(postId: Long): Maybe<HidePostAnswer> {
        return serverDataSource
                .request(
                        COMMAND_HIDE_POST,
                        postId
                )
                .map { HidePostAnswer(RequestResult.SUCCESS, it[0] as Long) }
                .onErrorReturn {
                    if (it is DgvgRemoteException) {
                        HidePostAnswer(RequestResult.ERROR)
                    } else
                        HidePostAnswer(RequestResult.TIMEOUT)
                }
    }

    /**
     * Fire-and-forget call: the reason is sent before the post id, the reverse of this method's
     * parameter order, and nothing is returned or reported back.
     */
    override fun reportPost(postId: Long, reason: Long) {
        serverDataSource
                .requestWithIgnoreResult(
                        COMMAND_REPORT_POST,
                        reason,
                        postId
                )
    }

    /**
     * Same as reportPost for comments: the reason goes first, then the comment id, with no answer.
     */
    override fun reportComment(commentId: Long, reason: Long) {
        serverDataSource
                .requestWithIgnoreResult(
                        COMMAND_REPORT_COMMENT,
                        reason,
                        commentId
                )
    }


    private val activeUploaders = mutableMapOf<Long, ContentUploader>() // contentId to uploader

    /**
     * Holds the subscriptions of every uploader's chunk requests. destroy() clears it, which
     * disposes any chunk request still running.
     */
    private val subscriptions = CompositeDisposable()

    override fun destroy() {
        subscriptions.clear()
    }

    /**
     * Compresses the image into a cache file named after the content id, then hands a stream to a
     * new ContentUploader. The uploader copies that stream to its own temp file right away, during
     * this call. Any exception thrown while setting up becomes a one-item Flowable with
     * ERROR_BAD_HASH.
     */
    override fun uploadContent(context: Context, uri: Uri, contentId: Long, attemptsCount: Int, chunkSize: Int, quality: Int, size: Int): Flowable<UploadingState> {
        return try {
            val uploader = ContentUploader(context, contentId, attemptsCount, chunkSize)

            val tmpResizedImage = File(context.cacheDir, contentId.toString())
            // The same size value is passed for both width and height.
            val result = imageCompressUseCases.compressBitmap(
                    IImageCompressUseCases.DestinationType.EVENTS,
                    FilePickUtils.getStream(uri, context),
                    tmpResizedImage,
                    quality,
                    size,
                    size
            )

            // If compressing fails, the original picked stream is uploaded without resizing.
            val uploadingStream = if (result) {
                FileInputStream(tmpResizedImage)
            } else {
                FilePickUtils.getStream(uri, context)
            }

            // The uploader is put in the map before startUpload runs. When it terminates, it is
            // removed by identity, not by key, so an entry under the same contentId from a later
            // upload is left alone.
            activeUploaders[contentId] = uploader
            uploader
                    .startUpload(uploadingStream)
                    .doOnTerminate {
                        activeUploaders
                                .filter { (k, v) -> v === uploader }
                                .forEach { activeUploaders.remove(it.key) }
                    }
                    .startWith(UploadingState(ContentUploadState.UPLOADING, 0, contentId))
        } catch (e: Exception) {
            Flowable.just(UploadingState(ContentUploadState.ERROR_BAD_HASH, 0, contentId))
        }
    }

    /**
     * The server pushes arrays shaped [contentId, result]; entries whose first slot is not a Long
     * are dropped.
     */
    private fun getContentUploadNotifications(contentId: Long): Flowable<Array<Any>> {
        return contentUploadNotifications
                .filter { it[0] is Long && contentId == it[0] as Long }
    }

    /**
     * Uploads one stream once. startUpload copies it to tmpFile, then reopens that file so every
     * attempt starts from the first byte. The chunk counters and the canceled flag are reset by
     * each call to internalStartUpload. uploadingState is the only output: progress states
     * followed by one terminal state, then completion.
     */
    inner class ContentUploader (context: Context, var contentId: Long, private val attemptsCount: Int, private val chunkSize: Int) {
        var disposable: Disposable? = null
        /**
         * A behavior processor hands late subscribers the latest state, and hasValue() is also
         * used in startUpload to refuse reuse.
         */
        val uploadingState: BehaviorProcessor<UploadingState> = BehaviorProcessor.create()

        /**
         * The name includes this object's hash code, so two uploaders working at the same time do
         * not write to the same file.
         */
        private val tmpFile: File = File(context.cacheDir, "uploaderTmpFile" + this.hashCode())

        private var processingStream: InputStream? = null
        /**
         * Counts failed chunk attempts across all retries of this upload and is never reset, so
         * attemptsCount is a limit on the whole upload.
         */
        private var failedAttempts = 0
        private var totalChunks = 0
        private var currentChunkToSend = 0
        private var canceled = false
        private var uploadStarted = false

        fun startUpload(inputStream: InputStream): Flowable<UploadingState> {
            Log.d("QQQ", "Uploader: start upload")
            // Once any state has been emitted, the uploader counts as used; a second call throws
            // instead of mixing two uploads into one processor.
            if (uploadingState.hasValue()) throw IllegalStateException("Create new uploader for every stream")

            // copyStreamToFile closes the input stream on every path, so the cleanup call below
            // closing it again is harmless.
            val copyResult = copyStreamToFile(inputStream)
            if (!copyResult) {
                cleanup(inputStream)
                notifyComplete(ContentUploadState.ERROR_STREAM_IO_EXCEPTION)
            } else {
                IOUtils.closeQuietly(inputStream)
                // Reads from the temp copy, not from the caller's stream, so a retry can reopen
                // the same bytes.
                val newInputStream = takeNewInputStream(tmpFile)
                if (newInputStream == null) {
                    cleanup(newInputStream)
                    notifyComplete(ContentUploadState.ERROR_STREAM_IO_EXCEPTION)
                    return uploadingState
                }
                internalStartUpload(newInputStream)
            }
            return uploadingState
        }

        /**
         * Disposes the server-notification subscription, marks the uploader canceled and emits
         * CANCELED. Chunk replies still in flight are ignored by the success and error handlers
         * once canceled is true.
         */
        fun cancelUpload() {
            disposable?.dispose()

            canceled = true

            cleanup(processingStream)
            notifyComplete(ContentUploadState.CANCELED)
        }

        /**
         * Whole percent of chunks sent, rounded down; for example, 2 of 3 chunks gives 2*100/3 =
         * 66. It is 0 before the chunk count is known.
         */
        private fun getProgressPercent(): Int {
            return if (totalChunks != 0) {
                currentChunkToSend * 100 / totalChunks
            } else {
                0
            }
        }

        /**
         * Returns false, after logging, if the file cannot be opened or the copy fails. Both
         * streams are closed whatever the outcome.
         */
        private fun copyStreamToFile(inputStream: InputStream): Boolean {
            val fileOutputStream: FileOutputStream
            try {
                fileOutputStream = FileOutputStream(tmpFile)
            } catch (e: Exception) {
                CrashCollector.logException(e)
                IOUtils.closeQuietly(inputStream)
                return false
            }

            try {
                IOUtils.copy(inputStream, fileOutputStream)
                fileOutputStream.flush()
            } catch (e: Exception) {
                CrashCollector.logException(e)
                return false
            } finally {
                IOUtils.closeQuietly(fileOutputStream)
                IOUtils.closeQuietly(inputStream)
            }
            return true
        }

        private fun cleanup(inputStream: InputStream?) {
            IOUtils.closeQuietly(inputStream)
            tmpFile.delete()
        }

        /**
         * Terminal states carry progress 0 and content id 0, not the uploader's id; the processor
         * completes right after, so nothing more can be emitted.
         */
        private fun notifyComplete(state: ContentUploadState) {
            Log.d("QQQ", "notify complete: $state")
            uploadingState.onNext(UploadingState(state, 0, 0))
            uploadingState.onComplete()
        }

        /**
         * Returns null when the temp file is missing, and callers turn that into
         * ERROR_STREAM_IO_EXCEPTION.
         */
        private fun takeNewInputStream(file: File): FileInputStream? {
            try {
                return FileInputStream(file)
            } catch (e: FileNotFoundException) {
            }

            return null
        }

        /**
         * Starts or restarts an attempt. It subscribes to server notifications before the first
         * chunk, so a push that arrives right after the last chunk is not missed. It then works
         * out the chunk count and sends chunk one.
         */
        private fun internalStartUpload(inputStream: FileInputStream) {
            this.processingStream = inputStream
            uploadStarted = true
            canceled = false

            // Only results 3 and 6 end the upload from here. After any matching push, including
            // other codes, the subscription is disposed, so the uploader reacts to at most one
            // notification for each subscription.
            disposable =
                    this@FeedServerDataSource.getContentUploadNotifications(contentId)
                    .subscribe ({
                        Log.d("QQQ", "async upload result: ${it[1] as Long}")

                        val result = it[1] as Long
                        if (result == 3L) { // стрим загружен НА 100% - только тогда шлём COMPLETE, кидая нотификейшн в стрим
                            Log.d("QQQ", "complete upload: $contentId")
                            uploadingState.onNext(UploadingState(ContentUploadState.COMPLETED, 100, contentId))

                            uploadingState.onComplete()
                        } else if (result == 6L) { // неправильный формат/размер/ползка
                            Log.d("QQQ", "incorrect file (too big/too small/wrong ratio/...: $contentId")

                            onUnsupportedFile()
                        }
                        this@ContentUploader.disposable?.dispose()
                     },
                        { e ->
                            handleThrowable(e)
                        })

            // For a FileInputStream, available() gives the bytes left in the file, which here is
            // the whole temp file since nothing has been read yet. It is also used as the total
            // upload size.
            val available: Int = try {
                processingStream?.available() ?: 0
            } catch (e: IOException) {
                CrashCollector.logException(e)
                cleanup(processingStream)
                notifyComplete(ContentUploadState.ERROR_STREAM_IO_EXCEPTION)
                return
            }

            // An empty file is treated as a stream error, not sent as a zero-chunk upload.
            if (available == 0) {
                cleanup(processingStream)
                notifyComplete(ContentUploadState.ERROR_STREAM_IO_EXCEPTION)
                return
            }

            // Ceiling division; for example, 10000 bytes with chunkSize 4096 gives 2 + 1 = 3
            // chunks.
            totalChunks = available / chunkSize + (if (available % chunkSize == 0) 0 else 1)
            currentChunkToSend = 0

            sendChunk()
        }

        /**
         * Reads the next chunk and hands it to sendChunkCommand. The next call only happens after
         * the server accepts this chunk, so chunks go one at a time, in order.
         */
        private fun sendChunk() {

            if (processingStream != null) {
                try {
                    // The buffer size is the smaller of the bytes left and chunkSize, so the last
                    // chunk can be short: 10000 bytes in 4096-byte chunks are sent as 4096, 4096
                    // and 1808.
                    val currentChunk = ByteArray(
                            Math.min(
                                    processingStream!!.available(),
                                    chunkSize
                            )
                    )
                    processingStream!!.read(currentChunk)

                    // Any failure while reading or sending ends the upload with
                    // ERROR_STREAM_IO_EXCEPTION and deletes the temp file.
                    sendChunkCommand(currentChunk)
                } catch (e: Throwable) {
                    CrashCollector.logException(e)
                    cleanup(processingStream)
                    notifyComplete(ContentUploadState.ERROR_STREAM_IO_EXCEPTION)
                }

            }
        }

        /**
         * Sends the given chunk once a timer of chunkDelay seconds fires; the timer's subscription
         * is not added to subscriptions.
         */
        private fun postponeSendChunkCommand(currentChunk: ByteArray, chunkDelay: Long) {
            Single
                .timer(chunkDelay, TimeUnit.SECONDS)
                .subscribe { _ ->
                    sendChunkCommand(currentChunk)
                }
        }

        /**
         * The counter is raised before the request, so the "last chunk" flag is true exactly when
         * this is chunk number totalChunks. In the 3-chunk example it is false, false, true.
         */
        fun sendChunkCommand(currentChunk: ByteArray) {
            currentChunkToSend++

            serverDataSource
                    .request(
                            COMMAND_UPLOAD_POST_CONTENT,
                            contentId,
                            currentChunkToSend == totalChunks,
                            currentChunk
                    )
                    .map {
                        // The content id is taken from each reply and replaces the uploader's own,
                        // so later chunks and the notification filter use whatever id the server
                        // returns.
                        contentId = it[0] as Long
                        val result = it[1] as Long
                        Log.d("QQQ", "contentId: $contentId chunk result: $result")
                        // Reply codes 0 and 1 count as accepted. Code 4 ends the upload as a bad
                        // hash. Codes 8, 11 and every other code go to onUploadError, which
                        // retries.
                        when (result) {
                            0L, 1L -> ChunkResult.SUCCESS
                            4L -> ChunkResult.ERROR_BAD_HASH
                            8L, 11L -> ChunkResult.ERROR_CHUNK_CORRUPT
                            else -> ChunkResult.ERROR_UNKNOWN
                        }
                    }
                    .onErrorResumeNext { throwable: Throwable ->
                        if (throwable is DgvgCommandTimeoutException)
                            // A command timeout becomes ERROR_CONNECTION, which retries through
                            // onUploadError. Any other error is passed to handleThrowable and then
                            // swallowed by onErrorComplete, so none of the handlers below runs for
                            // it.
                            Maybe.just(ChunkResult.ERROR_CONNECTION)
                        else
                            Maybe.error(throwable)
                    }
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { result: ChunkResult ->
                        when (result) {
                            ChunkResult.SUCCESS -> {
                                onChunkSendSuccessfully()
                            }
                            ChunkResult.ERROR_BAD_HASH -> {
                                onBadHashError()
                            }
                            else -> {
                                onUploadError()
                            }
                        }
                    }
                    .storeToComposite(subscriptions)
        }

        /**
         * The uploader emits progress after each accepted chunk. After the last chunk it only
         * closes the stream and deletes the temp file; COMPLETED comes later, from the server
         * notification with result 3.
         */
        fun onChunkSendSuccessfully() {
            if (canceled) {
                return
            }

            Log.d("QQQ", "uploading $contentId: ${getProgressPercent()} pc")
            uploadingState.onNext(
                    UploadingState(
                            if (canceled) {
                                ContentUploadState.CANCELED
                            } else {
                                ContentUploadState.UPLOADING
                            },
                            getProgressPercent(),
                            contentId
                    )
            )

            if (currentChunkToSend >= totalChunks) {
                cleanup(processingStream)
            } else {
                sendChunk()
            }
        }

        /**
         * Restarts the whole upload from the first chunk by reopening the temp file, until
         * failedAttempts reaches attemptsCount. With attemptsCount 3, the third failure ends it
         * with ERROR_CONNECTION.
         */
        fun onUploadError() {
            Log.d("QQQ", "upload error")
            if (canceled) {
                return
            }

            failedAttempts++
            if (failedAttempts >= attemptsCount) {
                cleanup(processingStream)
                notifyComplete(ContentUploadState.ERROR_CONNECTION)
            } else {
                IOUtils.closeQuietly(processingStream)
                val newInputStream = takeNewInputStream(tmpFile)
                if (newInputStream == null) {
                    cleanup(newInputStream)
                    notifyComplete(ContentUploadState.ERROR_STREAM_IO_EXCEPTION)
                    return
                }
                internalStartUpload(newInputStream)
            }
        }

        /**
         * Called when the server notification reports result 6; it ends the upload with
         * ERROR_UNSUPPORTED_FILE.
         */
        fun onUnsupportedFile() {
            cleanup(processingStream)
            notifyComplete(ContentUploadState.ERROR_UNSUPPORTED_FILE)
        }

        /**
         * A bad-hash chunk reply ends the upload at once with no retry, unlike the other chunk
         * errors.
         */
        fun onBadHashError() {
            cleanup(processingStream)
            notifyComplete(ContentUploadState.ERROR_BAD_HASH)
        }

    }
}
