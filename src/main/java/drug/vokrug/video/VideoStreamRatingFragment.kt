/*
 * Shows who sent the latest paid gift and the latest super-like on a video stream as two avatars,
 * and handles taps on them. The create factory puts the stream id and the streamer flag into the
 * arguments. onCreate reads the id, onCreateView binds the views and stub text, and onStart
 * subscribes to the paid-rating flow before asking for the last gift and super-like. Each emission
 * fills currentPaids, which the click handlers search after withStreamInfo has loaded the stream's
 * StreamInfo.
 */
package drug.vokrug.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.bottomsheets.StreamBottomSheetsFactory
import drug.vokrug.video.bottomsheets.StreamerPaidInfoBottomSheet
import drug.vokrug.videostreams.IVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import drug.vokrug.videostreams.firstStreamerId
import drug.vokrug.widget.BaseFragment

import io.reactivex.disposables.CompositeDisposable

class VideoStreamRatingFragment : BaseFragment() {

    companion object {

        private const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"
        private const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"

        /**
         * The values go into the fragment's arguments Bundle rather than constructor fields, so
         * Android can restore them when it recreates the fragment.
         */
        fun create(streamId: Long, isForStreamer: Boolean): VideoStreamRatingFragment {
            val fragment = VideoStreamRatingFragment()

            val bundle = Bundle()
            bundle.putLong(BUNDLE_STREAM_ID, streamId)
            bundle.putBoolean(BUNDLE_IS_FOR_STREAMER, isForStreamer)
            fragment.arguments = bundle

            return fragment
        }
    }

    private var presentAva: ImageView? = null
    private var voteAva: ImageView? = null
    private val subscription = CompositeDisposable()
    private var streamId: Long = 0
    private val userUseCases = Components.getUserUseCases()

    private val streamUseCases: IVideoStreamUseCases = Components.getVideoStreamsUseCases()
    private val streamNavigator: IVideoStreamNavigator = Components.getVideoStreamNavigator()

    private var presentStubView: TextView? = null
    private var voteStubView: TextView? = null

    /**
     * This holds the last non-empty list from the paid-rating flow and stays empty until the first
     * emission. An element with a non-null giftId is a gift, and any other element is a
     * super-like.
     */
    private var currentPaids: List<VideoStreamPaidRatingElement> = emptyList()

    /**
     * This is true when there are no arguments or the key is absent, so a fragment built without
     * create acts as the streamer's view.
     */
    private val isForStreamer get() = arguments?.getBoolean(BUNDLE_IS_FOR_STREAMER, true) ?: true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id falls back to 0 when arguments are missing. Every later request and lookup then
        // uses stream 0.
        streamId = arguments?.getLong(BUNDLE_STREAM_ID) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.video_stream_rating_fragment, container, false)

        presentAva = view.findViewById(R.id.present_ava)
        voteAva = view.findViewById(R.id.vote_ava)

        view.findViewById<TextView>(drug.vokrug.video.R.id.caption).text = L10n.localize("streaming_rating_caption")

        presentAva?.setOnClickListener {
            withStreamInfo { handleClickOnGift(it) }
        }

        voteAva?.setOnClickListener {
            withStreamInfo { handleClickOnSuperLike(it) }
        }

        // The streamer sees "?" because tapping an empty slot opens an info sheet. A viewer sees
        // "+" because tapping sends a gift or super-like.
        val stubText: String = if (isForStreamer) "?" else "+"

        presentStubView = view.findViewById(R.id.present_text_stub)
        voteStubView = view.findViewById(R.id.vote_text_stub)

        presentStubView?.text = stubText
        voteStubView?.text = stubText

        return view
    }

    override fun onStart() {
        super.onStart()
        streamUseCases?.let {
            val disposable = it.getStreamPaidRatingListFlow(streamId)
                    .filter { it.isNotEmpty() }
                    .observeOn(UIScheduler.uiThread())
                    .subscribe({
                        // Empty lists are filtered out, so a stub is never shown again once
                        // hidden. When the list holds several gifts, each one redraws presentAva
                        // and the last one stays, while handleClickOnGift picks the first.
                        currentPaids = it
                        it.forEach {
                            if (it.giftId != null) {
                                presentStubView?.visibility = View.GONE
                                presentAva?.showSmallUserAva(userUseCases!!.getSharedUser(it.userId), ShapeProvider.CIRCLE, false)
                            } else {
                                voteStubView?.visibility = View.GONE
                                voteAva?.showSmallUserAva(userUseCases!!.getSharedUser(it.userId), ShapeProvider.CIRCLE, false)
                            }
                        }
                    }, ::handleThrowable)
            // The disposable is kept in the base class's onStartSubscription, not in the
            // subscription field disposed in onDestroy.
            disposable storeToComposite onStartSubscription

            it.requestLastGiftAndSuperLikeForStream(streamId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription.dispose()
    }

    /**
     * For the streamer, a super-like in currentPaids opens the commentator menu for its sender;
     * with none, an info sheet opens. For example, with [gift from A, super-like from B] this
     * opens the menu for B. A viewer instead sends a super-like to the stream's first streamer,
     * which needs an attached activity.
     */
    fun handleClickOnSuperLike(streamInfo: StreamInfo) {
        val userId = streamInfo.firstStreamerId
        if (isForStreamer) {
            val si = currentPaids.firstOrNull { it.giftId == null }
            if (si != null) {
                StreamBottomSheetsFactory.showCommentatorMenuBottomSheet(activity,
                        Components.getUserStorageComponent()!!.getUser(si.userId), streamInfo.id, userId)
            } else {
                StreamerPaidInfoBottomSheet(context, 27, "streaming_vote_info1", "streaming_vote_info2").show()
            }
        } else {
            activity?.let {
                streamNavigator?.sendSuperLike(it, streamInfo.id, userId, "silver_fans")
            }
        }
    }

    /**
     * This mirrors handleClickOnSuperLike but matches elements that have a giftId and sends a gift
     * in the viewer's case. With [gift from A, super-like from B] the streamer gets the menu for
     * A.
     */
    fun handleClickOnGift(streamInfo: StreamInfo) {
        val userId = streamInfo.firstStreamerId
        if (isForStreamer) {
            val si = currentPaids.firstOrNull { it.giftId != null }
            if (si != null) {
                StreamBottomSheetsFactory.showCommentatorMenuBottomSheet(activity,
                        Components.getUserStorageComponent()!!.getUser(si.userId), streamInfo.id, userId)
            } else {
                StreamerPaidInfoBottomSheet(context, 293, "streaming_present_info1", "streaming_present_info2").show()
            }
        } else {
            activity?.let {
                streamNavigator?.sendGift(it, streamInfo.id, userId, "gold_fans")
            }
        }
    }

    /**
     * Errors are handled and then turned into completion, so block runs only when stream info
     * arrives, and always on the UI thread. An empty Maybe or a failure does nothing.
     */
    fun withStreamInfo(block: (StreamInfo) -> Unit) {
        streamUseCases?.getStreamInfoMaybe(streamId)
                ?.observeOn(UIScheduler.uiThread())
                ?.doOnError(::handleThrowable)
                ?.onErrorComplete()
                ?.subscribe(block)
                ?.storeToComposite(onStartSubscription)
    }
}
