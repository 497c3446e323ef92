/*
 * Drives the screen a viewer sees after a stream. On construction it requests the top stream list.
 * It then combines the stream's info, the viewing-event flow and the current user's streamer
 * actions data into a view state, pushed into a BehaviorProcessor and exposed through
 * viewStatesFlow. streamsList separately filters and maps the top list into items for other
 * streams. subscribeOnStreamer toggles the subscription and overwrites the cached state directly.
 * All subscriptions sit in a CompositeDisposable that is disposed in onCleared, after the
 * streaming controller is reset.
 */
package drug.vokrug.video

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.reviewmode.ReviewModeConfig
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.IVideoStreamComplaintUseCases
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.streamslist.StreamListItem
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RtcEventTypes
import drug.vokrug.videostreams.StreamCategory
import drug.vokrug.videostreams.StreamFeature
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamListElement
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.UserStreamerActionsData
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor

@Suppress("LongParameterList")
class PostStreamViewerViewModel(
    private val streamId: Long,
    private val richTextInteractor: IRichTextInteractor,
    private val videoStreamUseCases: IVideoStreamUseCases,
    private val streamComplaintUseCases: IVideoStreamComplaintUseCases,
    private val userUseCases: IUserUseCases,
    private val imageUseCases: IImageUseCases,
    private val messagingNavigator: IMessagingNavigator,
    private val userNavigator: IUserNavigator,
    override val configUseCases: IConfigUseCases
) : ViewModel(), IPostStreamViewerViewModel {

    /**
     * Holds the latest state; its value stays null until the combined flow first emits, and
     * subscribeOnStreamer reads that value.
     */
    private val viewStates = BehaviorProcessor.create<PostStreamViewerViewState>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Both configs are read once when the view model is built, so later config changes do not
     * reach this instance.
     */
    private val config = configUseCases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
    private val reviewModeConfig = configUseCases.getSafeJson(Config.REVIEW_MODE, ReviewModeConfig::class.java)

    init {
        // Starts loading the TOP list that streamsList later reads through
        // getStreamsListFlow(StreamListType.TOP).
        videoStreamUseCases.requestStreamList(StreamListType.TOP)
        // combineLatest emits only after all three sources have emitted once, then recomputes on
        // any change. startWith(STREAM_FINISHED) gives the event source an immediate value, so a
        // state appears as soon as stream info and actions data arrive.
        IOScheduler
            .subscribeOnIO(
                Flowable.combineLatest(
                    videoStreamUseCases.getStreamInfoFlow(streamId),
                    videoStreamUseCases.getStreamViewingEventsFlow()
                        .startWith(RtcEventTypes.STREAM_FINISHED),
                    videoStreamUseCases.getCurrentUserStreamerActionsDataFlow(streamId),
                    Function3(::updateViewState)
                )
            )
            .subscribeWithLogError(viewStates::onNext)
            .storeToComposite(compositeDisposable)
    }

    /**
     * Priority is violation block, then ban, then kick. The empty string means no caption, and
     * updateViewState turns that into showBlockedCaption = false.
     */
    private fun getBlockedCaptionText(streamBlocked: Boolean, isBanned: Boolean, isKicked: Boolean): String {
        return when {
            streamBlocked -> L10n.localize("streaming_error_violation_reason")
            isBanned -> L10n.localize("post_stream_viewer_banned")
            isKicked -> L10n.localize("post_stream_viewer_kicked")
            else -> ""
        }
    }

    fun updateViewState(
        streamInfo: StreamInfo,
        streamStates: RtcEventTypes,
        actionsData: UserStreamerActionsData
    ): PostStreamViewerViewState {
        // Requires at least one streamer id; first() throws on an empty list, and the error ends
        // up in the subscription.
        val streamerId = streamInfo.streamersIds.first()
        val user = userUseCases.getSharedUser(streamerId)
        val nick = richTextInteractor.build(user.nick, IRichTextInteractor.BuildType.SMILES)
        val subscribed = userUseCases.getSubscribed(streamerId)
        val streamBlocked = streamStates == RtcEventTypes.STREAM_ERROR_VIOLATION_REASON
        val isBanned = actionsData.banned
        val isKicked = actionsData.kicked
        // The two buttons never show together, and both hide when any block applies. Example: not
        // subscribed and nothing blocked gives replay true, subscribe false; banned gives both
        // false, with the banned caption shown.
        val showReplayButton = !subscribed && !streamBlocked && !isBanned && !isKicked
        val showSubscribeButton = subscribed && !streamBlocked && !isBanned && !isKicked
        val captionText = getBlockedCaptionText(streamBlocked, isBanned, isKicked)
        val showBlockedCaption = captionText.length > 0
        return PostStreamViewerViewState(
            user,
            nick,
            showReplayButton,
            showSubscribeButton,
            showBlockedCaption,
            captionText
        )
    }

    override fun blurImage(bitmap: Bitmap?): Bitmap? {
        return imageUseCases.blurImage(bitmap)
    }

    override val previewRefreshInterval: Int get() = config.refreshPreviewInterval

    override val streamUseCases: IVideoStreamUseCases get() = videoStreamUseCases

    /**
     * Each access builds a new chain and reads the current user id at that moment, not when the
     * view model was created.
     */
    override val streamsList: Flowable<List<StreamListItem>> get() {
        val currentUserId = userUseCases.getCurrentUserId()
        // streams hosted by the current user are left out
        val foreignStreams = videoStreamUseCases.getStreamsListFlow(StreamListType.TOP)
            .map { list -> list.filter { it.hosters.firstOrNull() != currentUserId } }
        // streams the user complained about are left out
        val notComplainedStreams = Flowable
            .combineLatest(
                foreignStreams,
                streamComplaintUseCases.complainedStreamIdFlow,
                BiFunction { list: List<StreamListElement>, complainedIds: Set<Long> ->
                    Pair(list, complainedIds)
                }
            )
            .map { (list, complainedIds) -> list.filter { !complainedIds.contains(it.streamId) } }
        // Each remaining element becomes an item marked live unless its id is in the finished set.
        // Its preview URL is previewAddress, preview size and uuid joined by "/". A missing host
        // maps to user id 0, and the stream this screen belongs to is filtered out last.
        return Flowable.combineLatest(
            notComplainedStreams,
            videoStreamUseCases.getFinishedStreamsIdsFlow(),
            BiFunction { list: List<StreamListElement>, finishedStreamsIds: Set<Long> ->
                list
                    .map { streamListElement ->
                        StreamListItem(
                            streamListElement.streamId,
                            userUseCases.getSharedUser(
                                streamListElement.hosters.firstOrNull() ?: 0L
                            ),
                            !finishedStreamsIds.contains(streamListElement.streamId),
                            config.previewAddress + "/" + videoStreamUseCases.getPreviewSize() + "/" + streamListElement.uuid,
                            streamCategory = StreamCategory.values()
                                .firstOrNull {
                                    // An unknown category code matches no value and falls back to
                                    // StreamCategory.NOTHING.
                                    it.code == streamListElement.category
                                }
                                ?: StreamCategory.NOTHING,
                            needShowPromo = config.promoStreamTypes.contains(StreamListType.TOP.type),
                            hasStreamGoal = StreamFeature
                                .getByCode(streamListElement.streamFeature) == StreamFeature.STREAM_GOAL
                        )
                    }
                    .filter { streamId != it.streamId }
            }
        )
    }

    override val textInteractor: IRichTextInteractor get() = richTextInteractor

    override val viewStatesFlow: Flowable<PostStreamViewerViewState> get() {
        // Slow subscribers get only the newest state, and a new subscriber receives the last
        // cached state at once.
        return viewStates.onBackpressureLatest()
    }

    public override fun onCleared() {
        super.onCleared()
        // Resets the controller before cutting the subscriptions that feed viewStates.
        videoStreamUseCases.resetStreamingController()
        compositeDisposable.dispose()
    }

    override fun sendMessage(activity: Activity, userId: Long, statSource: String) {
        messagingNavigator.showDialog(
            activity, userId,
            OpenChatSource.PostStream,
            statSource
        )
    }

    override fun showPreview(): Boolean {
        return when {
            // When review mode is on, its own preview flag wins and the streaming config's
            // showPreview is ignored.
            reviewModeConfig.reviewEnabled -> reviewModeConfig.showStreamPreview
            else -> config.showPreview
        }
    }

    override fun showProfile(activity: Activity, userId: Long, statSource: String) {
        userNavigator.showProfile(
            activity, userId,
            statSource
        )
    }

    override fun subscribeOnStreamer(streamerId: Long, statSource: String) {
        val subscribed = userUseCases.getSubscribed(streamerId)
        videoStreamUseCases.setSubscriptionState(streamerId, !subscribed)
        // Without a cached state the subscription still toggles, but no state is emitted.
        val currentState = viewStates.value ?: return
        // The state is replaced with replay hidden, subscribe shown and caption hidden, whatever
        // the new subscription value is. The caption text takes its constructor default, and the
        // next combined emission overwrites this state.
        val newState = PostStreamViewerViewState(
            currentState.user,
            currentState.formattedNick,
            false,
            true,
            false
        )
        viewStates.onNext(newState)
    }

}
