/*
 * Shows a picked photo with a caption panel and, on send, registers the photo with the server and
 * uploads it as a feed event. The static start methods put the content uri and statistics source
 * into an intent. onCreate decodes that uri into the shared photo bitmap, retrying at smaller
 * sizes on failure, and routes the message panel's send clicks to onMessagePanelEvent. That
 * handler hashes a JPEG encoding of the bitmap and asks the server for an event id. On success it
 * adds a PhotoUploadEvent to the events data provider and streams the file in chunks through
 * DefaultFileUploader. The bitmap is held in the companion object, so it is shared by instances
 * and is cleared in onDestroy.
 */
package drug.vokrug.activity.postphoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import drug.vokrug.FilePickUtils
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IOUtils
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.activity.material.main.search.ListWithAdsItem
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.image.ImageCompressorConfig
import drug.vokrug.objects.system.events.PhotoUploadEvent
import drug.vokrug.server.data.Command
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.system.EventsComponent
import drug.vokrug.system.command.CreateEventContentIdCommand
import drug.vokrug.system.command.DeleteEventContentCommand
import drug.vokrug.system.command.UploadEventContentCommand
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.MessagePanel.MessagePanelEvent
import drug.vokrug.uikit.widget.keyboard.smiles.KeyboardActionHandlerEmoticon
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.image.DefaultFileUploader
import drug.vokrug.utils.image.IFileUploader
import drug.vokrug.utils.image.ImageFileCompressor

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.HashSet

class PostPhotoActivity : UpdateableActivity() {
    /**
     * Content uri of the photo; it comes from saved state first, then from the intent, and is
     * reused later as the upload source.
     */
    private var uri: Uri? = null
    private var statPhotoSource: String? = null
    private var layoutRoot: ConstraintLayout? = null
    private var imageViewPhoto: ImageView? = null
    private var actionBack: View? = null
    private var messagePanel: MessagePanel? = null

    companion object {
        const val CONTENT_EXTRA = "content"
        const val STAT_PHOTO_SOURCE = "statPhotoSource"
        private const val STORE = "store"
        /**
         * Starting decode size for loadPhoto; each retry halves it, and retries stop once a side
         * would drop below REQ_SIZE_MIN.
         */
        const val REQ_SIZE = 720
        const val REQUEST_CODE = 53

        const val REQ_SIZE_MIN = 360

        /**
         * Decoded preview bitmap, stored statically and shared across activity instances; null
         * means decoding failed or the activity was destroyed.
         */
        private var photo: Bitmap? = null

        @JvmOverloads
        fun start(
            content: Uri,
            @UnifyStatistics.ClientNewsPostPhotoSource statSource: String,
            fragment: Fragment,
            store: Boolean = true
        ) {
            fragment.startActivity(createIntent(content, statSource, store, fragment.context))
        }

        @JvmOverloads
        fun start(content: Uri,
                  @UnifyStatistics.ClientNewsPostPhotoSource statSource: String,
                  activity: Activity,
                  store: Boolean = true
        ) {
            activity.startActivity(createIntent(content, statSource, store, activity))
        }

        /**
         * Both start overloads build their intent here, so the extras keys match what onCreate
         * reads back.
         */
        private fun createIntent(content: Uri,
                                 statSource: String,
                                 store: Boolean,
                                 context: Context?): Intent {
            val intent = Intent(context, PostPhotoActivity::class.java)
            intent.putExtra(CONTENT_EXTRA, content)
            intent.putExtra(STAT_PHOTO_SOURCE, statSource)
            intent.putExtra(STORE, store)
            // Plain assignment replaces any other flags; read permission lets the activity open a
            // content uri owned by another app.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            return intent
        }
    }

    /**
     * Decodes with EXIF orientation at the requested size, halving on any failure. Example:
     * 720x720 fails, 360x360 is tried; if that fails too, 180 is below REQ_SIZE_MIN, so photo
     * becomes null.
     */
    private fun loadPhoto(width: Int, height: Int) {
        try {
            photo = FilePickUtils.readWithExifRespect(uri!!, width, height, this)
        } catch (t: Throwable) {
            CrashCollector.logException(t)
            val newWidth = width / 2
            val newHeight = height / 2
            if (newWidth >= REQ_SIZE_MIN && newHeight >= REQ_SIZE_MIN) {
                loadPhoto(newWidth, newHeight)
            } else {
                photo = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a user UI component nothing can be injected, so the activity only satisfies the
        // required super.onCreate call and redirects to the launcher.
        val userUiComponent = Components.getUserUiComponent()
        if (userUiComponent == null) {
            try {
                // A null bundle keeps any saved state from being restored into an activity that is
                // about to leave.
                super.onCreate(null)
                returnToLauncher(this)
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
            return
        } else {
            userUiComponent.inject(this)
            super.onCreate(savedInstanceState)
        }
        setContentView(R.layout.activity_post_photo)
        // Saved state wins over the intent, so a recreated activity keeps the uri stored by
        // onSaveInstanceState.
        uri = savedInstanceState?.getParcelable<Uri>(CONTENT_EXTRA) ?: intent.getParcelableExtra<Uri>(
            CONTENT_EXTRA
        )
        statPhotoSource = intent.getStringExtra(STAT_PHOTO_SOURCE)
        loadPhoto(REQ_SIZE, REQ_SIZE)
        // The view setup below depends on a decoded bitmap, so a failed decode ends the activity
        // with an out-of-memory toast instead.
        if (photo == null) {
            finish()
            DialogBuilder
                .showToastLong("mask_save_out_of_memory")
            return
        }
        layoutRoot = findViewById(R.id.layout_root)
        imageViewPhoto = findViewById(R.id.photo)
        imageViewPhoto?.setImageBitmap(photo)
        imageViewPhoto?.setOnClickListener {
            KeyboardUtils.hideKeyboard(messagePanel!!.getInput()!!)
        }
        actionBack = findViewById(R.id.action_back)
        actionBack?.setOnClickListener { finish() }
        val useCase = ISymbolFilterUseCases.UsageCase.MESSAGE
        // The symbol whitelist for message input is passed to the panel by setupDefaultParams.
        val allowedSymbols = Components.getSymbolFilterUseCases()!!.getWhiteList(useCase)
        messagePanel = findViewById(R.id.message_panel)
        if (messagePanel != null) {
            setupDefaultParams(messagePanel!!, allowedSymbols)
            messagePanel!!.setHint(L10n.localize("user_post_photo_add_caption_hint"))
            messagePanel!!.addKeyboardAction(
                KeyboardActionHandlerEmoticon(messagePanel!!),
                R.drawable.ic_kb_emoticon, null
            )
            // Only send-button clicks pass the filter; subscribing on IO and observing on the UI
            // thread means onMessagePanelEvent runs on the main thread with the caption text.
            messagePanel!!
                .getEventFlow()
                .filter { it.first == MessagePanelEvent.SEND_BUTTON_CLICK }
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(this::onMessagePanelEvent)
                .storeToComposite(onCreateSubscriptions)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared static bitmap so it is not held after this screen closes.
        photo = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(CONTENT_EXTRA, uri)
    }

    /**
     * The event's second element is the caption text, which may be empty.
     */
    private fun onMessagePanelEvent(ev: Pair<MessagePanelEvent, String>) {
        val message = ev.second
        if (photo == null) {
            DialogBuilder
                .showToastLong("user_post_error_general")
            return
        }
        var sha: String? = null
        // Starts as an empty array, so a failure before compression leaves it empty and the check
        // below rejects it.
        var buf: ByteArray? = ByteArray(0)
        try {
            val out = ByteArrayOutputStream()
            // Re-encodes the decoded bitmap at JPEG quality 100; its byte length and SHA-256
            // digest, Base64-encoded, are what the server receives when the content id is
            // requested.
            photo!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
            buf = out.toByteArray()
            IOUtils.closeQuietly(out)

            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(buf!!, 0, buf.size)
            sha = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT)
        } catch (t: Throwable) {
            CrashCollector.logException(t)
        }
        // Any failure in compression or hashing leaves sha null and ends here with a general error
        // toast; no server request is made.
        if (sha == null || buf!!.isEmpty()) {
            DialogBuilder
                .showToastLong("user_post_error_general")
            return
        }

        CreateEventContentIdCommand(buf.size.toLong(), 2, sha).send(object : Command.OnParseFinished {
            override fun onParseFinished(hash: Long, data: Array<Any>) {
                // The second reply element is a status code; codes 4, 5 and 6 only show their
                // matching error toast, and any code not listed does nothing.
                val size = data[1] as Long
                val uploadListener: IFileUploader.IFileUploadListener
                when (size.toInt()) {
                    4 -> {
                        DialogBuilder.showToastLong("user_post_photo_error_content_blocked")
                    }
                    5 -> {
                        DialogBuilder
                            .showToastLong("user_post_photo_error_uploading_is_restricted")
                    }
                    6 -> {
                        DialogBuilder
                            .showToastLong("user_post_photo_error_too_big")
                    }
                    9 -> {
                        // Only status 9 carries a usable event id, in the first reply element.
                        val eventId = data[0] as Long

                        Components.getStatUseCases().reportRecurringEvent("user_created_post", "photo", 5)
                        // The statistics flag is true only when a non-empty caption was entered.
                        UnifyStatistics.clientNewsPost(!TextUtils.isEmpty(message), statPhotoSource, "photo")

                        val eventsComponent = EventsComponent.get()
                        val eventDispatcher = EventsComponent.get().dataProvider
                        val usersRepository = Components.getUserStorageComponent()!!
                        val event = PhotoUploadEvent(
                            usersRepository.getAnyCurrentUserId(),
                            Components.getIDateTimeUseCases().getServerTime(),
                            eventId,
                            uri,
                            message
                        )
                        // Progress updates the event and notifies watchers by event id. An error
                        // shows a toast only in phase 2, but in every phase it deletes the server
                        // content and removes the event from the feed. A cancel removes the event
                        // and shows a cancel toast.
                        uploadListener = object : IFileUploader.IFileUploadListener {
                                override fun onProgress(current: Int, total: Long) {
                                    event.progress = current
                                    eventsComponent.notifyWatchersProgressChanged(eventId)
                                }

                                override fun onComplete() {}

                                override fun onError(phase: Int) {
                                    if (phase == 2) {
                                        DialogBuilder.showToastLong("user_post_error_general")
                                    }
                                    DeleteEventContentCommand(eventId).send()
                                    eventDispatcher.dataRemoved(listOf<ListWithAdsItem<*>>(ListWithAdsItem(event)))
                                }

                                override fun onCanceled() {
                                    eventDispatcher.dataRemoved(listOf<ListWithAdsItem<*>>(ListWithAdsItem(event)))
                                    DialogBuilder.showToastLong("user_post_photo_error_cancel")
                                }
                            }
                        try {
                            // The upload reads the file from the original uri, not from the JPEG
                            // bytes hashed above.
                            val uploader = DefaultFileUploader(
                                uploadListener,
                                FilePickUtils.getStream(this@PostPhotoActivity.uri!!, Components.getContext()),
                                IFileUploader.ICommandBuilder { chunkNumber, totalChunks, buf, callback ->
                                    UploadEventContentCommand(
                                        eventId,
                                        chunkNumber == totalChunks - 1,
                                        buf,
                                        callback
                                    ).send(
                                        object : Command.OnParseFinished {
                                            override fun onParseFinished(id: Long, data: Array<Any>) {
                                                // do nothing
                                            }

                                            override fun serverError(id: Long) {
                                                callback.onUploadError()
                                            }

                                            override fun timeout() {
                                                callback.onUploadError()
                                            }
                                        })
                                },
                                0L)
                            // The event keeps a reference to its uploader.
                            event.uploader = uploader
                            // The compression config comes from the JSON setting; if it or its
                            // event section is missing, quality falls back to 100 and the size to
                            // 720x720.
                            val config = Config.IMAGE_COMPRESSION.objectFromJson(ImageCompressorConfig::class.java)
                            uploader.setFilePreProcessor(
                                ImageFileCompressor(
                                    config?.event,
                                    config?.event?.quality ?: 100,
                                    config?.event?.width ?: 720,
                                    config?.event?.height ?: 720,
                                    null
                                )
                            )
                            // The screen closes and the event is added to the feed before
                            // startUpload is called. If anything above throws, such as opening the
                            // stream, the exception is only logged and no event is added.
                            this@PostPhotoActivity.finish()
                            eventDispatcher.addNonqueryData(listOf(ListWithAdsItem(event)))
                            uploader.startUpload()
                        } catch (e: Exception) {
                            CrashCollector.logException(e)
                        }
                    }
                }
            }

            override fun serverError(hash: Long) {
                hash.toString()
            }

            override fun timeout() {}
        })
    }

    /**
     * Configures the panel as multiline text input limited to the given symbol whitelist; the
     * remaining values are positional arguments of MessagePanel.setParams.
     */
    private fun setupDefaultParams(messagePanel: MessagePanel, allowedSymbols: HashSet<Int>) {
        messagePanel.setParams(
            InputParams.MULTILINE_TEXT,
            allowedSymbols,
            0,
            140,
            4,
            null,
            null,
            true,
            false,
            true,
            null,
            null,
            null,
            null
        )
    }
}
