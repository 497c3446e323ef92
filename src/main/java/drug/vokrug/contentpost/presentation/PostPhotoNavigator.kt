/*
 * Publishes a photo content post: records statistics, then returns a Completable that, on
 * subscription, builds a PhotoUploadEvent, adds it to the events feed and starts a chunked upload
 * of the compressed image. The upload listener keeps the event's progress current and removes the
 * event from the feed on cancel or error. On error it also sends a delete command for the content.
 * Each chunk is sent as an UploadEventContentCommand, whose timeouts and server errors are passed
 * back to the uploader's chunk listener.
 */
package drug.vokrug.contentpost.presentation

import android.net.Uri
import android.text.TextUtils

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import com.lannetia.contentpost.presentation.IPostPhotoNavigator
import com.lannetia.stat.domain.IStatUseCases

import drug.vokrug.FilePickUtils
import drug.vokrug.activity.material.main.search.ListWithAdsItem
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.image.ImageCompressorConfig
import drug.vokrug.objects.system.events.PhotoUploadEvent
import drug.vokrug.runOnMainThread
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.EventsComponent
import drug.vokrug.system.command.DeleteEventContentCommand
import drug.vokrug.system.command.UploadEventContentCommand
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.server.data.Command
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.image.DefaultFileUploader
import drug.vokrug.utils.image.IFileUploader
import drug.vokrug.utils.image.ImageFileCompressor

class PostPhotoNavigator(
    private val statUseCases: IStatUseCases,
    private val configUseCases: IConfigUseCases,
    private val usersRepository: UsersRepository,
    private val dateTimeUseCases: IDateTimeUseCases
) : IPostPhotoNavigator {

    /**
     * Read once on first access and then cached for this instance, so later config changes are not
     * picked up.
     */
    private val config: ImageCompressorConfig by lazy {
        configUseCases.getSafeJson(Config.IMAGE_COMPRESSION, ImageCompressorConfig::class.java)
    }

    override fun uploadPhotoContentPost(
        contentId: Long,
        uri: Uri,
        message: String,
        privacy: ContentPostPrivacyType,
        commentsPrivacy: ContentPostPrivacyType,
        statPhotoSource: String
    ): io.reactivex.Completable {
        // An empty message counts as no message for the statistics.
        val hasMessage = !TextUtils.isEmpty(message)
        UnifyStatistics.clientNewsPost(
            commentsPrivacy.statName,
            hasMessage,
            statPhotoSource,
            privacy.statName,
            "photo"
        )
        statUseCases.reportRecurringEvent("user_created_post", "photo", 5)
        // Statistics above are recorded when this method is called, before and regardless of
        // whether the returned Completable is ever subscribed.
        return uploadPhotoContentPost(contentId, message, uri, privacy, commentsPrivacy)
    }

    private fun uploadPhotoContentPost(
        contentId: Long,
        message: String,
        uri: Uri,
        privacy: ContentPostPrivacyType,
        commentsPrivacy: ContentPostPrivacyType
    ): io.reactivex.Completable {
        // Completes as soon as the upload has been started; the upload itself runs on
        return io.reactivex.internal.operators.completable.CompletableCreate(io.reactivex.CompletableOnSubscribe { subscriber ->
            val eventsComponent = EventsComponent.get()
            val dataProvider = EventsComponent.get().dataProvider
            val event = PhotoUploadEvent(
                usersRepository.getAnyCurrentUserId(),
                dateTimeUseCases.getServerTime(),
                contentId,
                uri,
                message,
                privacy,
                commentsPrivacy
            )
            // Callbacks here run after the Completable has already completed, so upload outcomes
            // reach the user only through the feed and toasts.
            val fileUploadListener: IFileUploader.IFileUploadListener = object : IFileUploader.IFileUploadListener {
                override fun onProgress(progressPercent: Int, bytesUploaded: Long) {
                    event.progress = progressPercent
                    eventsComponent.notifyWatchersProgressChanged(contentId)
                }

                override fun onComplete() {}
                override fun onCanceled() {
                    dataProvider.dataRemoved(listOf(ListWithAdsItem(event)))
                    runOnMainThread { DialogBuilder.showToastLong("user_post_photo_error_cancel") }
                }

                override fun onError(errorCode: Int) {
                    // Only error code 2 shows a toast; any other code removes the event silently,
                    // and every code sends the delete command.
                    if (errorCode == 2) {
                        runOnMainThread { DialogBuilder.showToastLong("user_post_error_general") }
                    }
                    DeleteEventContentCommand(contentId).send()
                    dataProvider.dataRemoved(listOf(ListWithAdsItem(event)))
                }
            }
            try {
                // If opening the stream or building the uploader throws, control jumps to the
                // catch before onComplete, so the event is never added to the feed and the
                // subscriber receives the error.
                val stream = FilePickUtils.getStream(uri, Components.getContext())
                val defaultFileUploader: IFileUploader = DefaultFileUploader(
                    fileUploadListener,
                    stream,
                    { chunkNumber, chunkCount, chunkData, chunkListener -> sendPhotoChunk(contentId, privacy, commentsPrivacy, chunkNumber, chunkCount, chunkData, chunkListener) },
                    0L
                )
                event.uploader = defaultFileUploader
                val fileCompressor = ImageFileCompressor(
                    config.event,
                    config.event?.quality ?: 100,
                    config.event?.width ?: 720,
                    config.event?.height ?: 720,
                    null
                )
                defaultFileUploader.setFilePreProcessor(fileCompressor)
                // signals completion to the subscriber
                subscriber.onComplete()
                dataProvider.addNonqueryData(listOf(ListWithAdsItem(event)))
                defaultFileUploader.startUpload()
            } catch (e: Exception) {
                CrashCollector.logException(e)
                // tryOnError does not re-deliver an error once onComplete has run, so an exception
                // from adding the event or starting the upload is only logged.
                subscriber.tryOnError(e)
            }
        })
    }

    private fun sendPhotoChunk(contentId: Long, privacy: ContentPostPrivacyType, commentsPrivacy: ContentPostPrivacyType, chunkNumber: Int, chunkCount: Int, chunkData: ByteArray?, chunkListener: IFileUploader.IChunkCommandListener) {
        // Chunk numbers are zero-based: with chunkCount 4, chunk 3 is the final one.
        val isFinalChunk = chunkNumber == chunkCount - 1
        UploadEventContentCommand(
            contentId,
            privacy.bitmask, commentsPrivacy.bitmask,
            isFinalChunk,
            chunkData,
            chunkListener
        ).send(object : Command.OnParseFinished {
            // A timeout and any server error both end in onUploadError, and the server's error
            // code is not passed on.
            override fun timeout() {
                chunkListener.onUploadError()
            }

            override fun serverError(errorCode: Long) {
                chunkListener.onUploadError()
            }

            // Nothing is done here on success; chunkListener was already handed to the command
            // itself.
            override fun onParseFinished(cid: Long, d: Array<Any>) {}
        })
    }
}
