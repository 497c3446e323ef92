/*
 * Routes actions from video-stream screens to bottom sheets, activities, info dialogs and use-case
 * calls, with one instance per user scope. Complaint requests pass through a processor that is
 * debounced and then handled on the UI thread, where a complaint-or-block sheet leads either to a
 * role-specific complaint sheet or to blocking the user. Background subscriptions go into one
 * CompositeDisposable, while the share flow keeps its own Disposable so that overlapping shares
 * can be refused. destroy() disposes both. Starting a stream runs ordered checks on config, age,
 * block state and cameras before the streaming activity opens.
 */
package drug.vokrug.video

import com.solrivia.mobile.ktx.openExternalLink
import android.hardware.Camera
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.observeOnIO
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.SelectElement
import drug.vokrug.SelectionFilter
import drug.vokrug.UIScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidService
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.link.openExternalLink
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.objects.system.UserActions
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase
import drug.vokrug.stories.StoryStatSource
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.IVideoStreamComplaintUseCases
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases
import drug.vokrug.video.domain.StreamListsRefreshUseCase
import drug.vokrug.video.domain.StreamUserRole
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.VideoStreamingActivity
import drug.vokrug.video.presentation.bottomsheets.ComplaintOrBlockBSAction
import drug.vokrug.video.presentation.bottomsheets.ComplaintOrBlockBottomSheet
import drug.vokrug.video.presentation.bottomsheets.StreamBottomSheetsFactory
import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedBottomSheetArgsDelegate
import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamUserBSArgs
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator
import drug.vokrug.video.presentation.topstreamers.TopStreamersBsFragment
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamBlockedEventData
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.VideoStreamPaid
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit

/**
 * Holds no per-stream state beyond running subscriptions, so every method takes its activity or
 * fragment manager as an argument rather than keeping one.
 */
@UserScope
class VideoStreamNavigatorImpl(
    private val conversationUseCases: IConversationUseCases,
    private val selectNavigator: ISelectNavigator,
    private val streamUseCases: IVideoStreamUseCases,
    private val commonNavigator: ICommonNavigator,
    private val configUseCases: IConfigUseCases,
    private val userUseCases: IUserUseCases,
    private val userRolesUseCases: IVideoStreamUserRolesUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val billingNavigator: IBillingNavigator,
    private val billing: IBilling,
    private val streamBottomSheetsFactory: StreamBottomSheetsFactory,
    private val streamWeakDialogsNavigator: IVideoStreamWeakDialogsNavigator,
    private val streamComplaintsUseCases: IVideoStreamComplaintUseCases,
    private val streamerOnboardingStoriesUseCase: IStreamerOnboardingStoriesUseCase,
    private val streamListsRefreshUseCase: StreamListsRefreshUseCase,
) : IVideoStreamNavigator, IDestroyable {

    /**
     * Starts as an already-disposed Disposable, so the isDisposed guard in share() lets the first
     * call through.
     */
    private var shareDisposable: Disposable = io.reactivex.disposables.Disposables.disposed()
    /**
     * Carries everything the debounced complaint path needs, including the activity, which stays
     * referenced only until the processor delivers the intent.
     */
    data class ShowComplaintOrBlockIntent(
        val activity: FragmentActivity,
        val isStreamer: Boolean,
        val userId: Long,
        val streamId: Long,
        val source: String
    )
    /**
     * Entry point of the complaint path: showComplaintOnStreamUserBottomSheet pushes intents here
     * and the subscription built in init consumes them.
     */
    private val complaintFlow: PublishProcessor<ShowComplaintOrBlockIntent> = PublishProcessor.create()

    /**
     * Collects the long-lived complaint subscription together with the one-shot role lookups and
     * billing flows, so that destroy() ends all of them at once.
     */
    private val composite = CompositeDisposable()
    /**
     * The debounce keeps only the last intent of a burst, so three taps within 300 ms open one
     * sheet, for the last tap's user and stream.
     */
    init {
        // debounce repeated taps so only one complaint-or-block sheet is opened
        val disposable = complaintFlow
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::showComplaintOrBlock)

        composite.add(disposable)
    }

    /**
     * The callback runs only after the user picks an action, so block or complaint work starts
     * from the sheet and not from here.
     */
    private fun showComplaintOrBlock(intent: ShowComplaintOrBlockIntent) {
        val disposable = ComplaintOrBlockBottomSheet(intent.activity)
        disposable.setCallback {
            when (it) {
                ComplaintOrBlockBSAction.Block -> {
                    block(intent)
                }
                ComplaintOrBlockBSAction.Complaint -> {
                    showComplaint(intent)
                }
            }
        }
        // The sheet is handed to the weak dialogs navigator before it is shown, which lets that
        // navigator track it from the start.
        streamWeakDialogsNavigator.addDialog(disposable)
        disposable.show()
    }

    /**
     * The flag set from the user's role in the stream picks which factory sheet opens: the
     * streamer complaint sheet or the commentator complaint sheet. The returned dialog is then
     * tracked like the other sheets.
     */
    private fun showComplaint(intent: ShowComplaintOrBlockIntent) {
        val dialog = if (intent.isStreamer) {
            streamBottomSheetsFactory.showComplaintOnStreamerBottomSheet(
                intent.activity, intent.userId, intent.streamId, intent.source)
        } else {
            streamBottomSheetsFactory.showComplaintOnCommentatorBottomSheet(
                intent.activity, intent.userId, intent.streamId, intent.source)
        }
        streamWeakDialogsNavigator.addDialog(dialog)
    }

    /**
     * The user is ignored right away. The role lookup then takes only the first emitted role, and
     * the filter drops every role except STREAMER, so viewers and commentators end up only
     * ignored. The Boolean is the result of adding the subscription to the composite.
     */
    private fun block(intent: ShowComplaintOrBlockIntent): Boolean {
        UserActions.ignore(intent.userId, false, intent.activity)
        // blocking the streamer finishes viewing of the stream
        return userRolesUseCases.getUserRoleFlow(intent.streamId, intent.userId)
            .firstElement()
            .filter { it == StreamUserRole.STREAMER }
            .subscribeOnIO()
            .subscribeWithLogError {
                // The stream is marked as complained or blocked, and viewing is set to FINISHED,
                // so blocking a streamer ends the current viewing.
                streamComplaintsUseCases.complainedOrBlockStream(intent.streamId)
                streamUseCases.setStreamViewingInfo(
                    StreamViewingInfo(intent.streamId, StreamViewingInfo.StreamViewingState.FINISHED)
                )
            }
            .let { composite.add(it) }
    }

    /**
     * Read from config on first use and then cached for the life of this scoped instance, so later
     * config changes are not picked up here.
     */
    private val streamingConfig: StreamingConfig by lazy {
        configUseCases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
    }

    /**
     * The category comes from the peer type and friendship. A CHAT peer gives "group_chat"
     * whatever the friend check says; any other peer gives "friend" if isFriend is true and
     * "dialog" if not.
     */
    private fun sendShareStat(peer: ChatPeer, streamId: Long, source: String) {
        val friend = friendsUseCases.isFriend(peer.id)
        UnifyStatistics.clientShareStream(
            when (peer.type) {
                ChatPeer.Type.CHAT -> "group_chat"
                else -> if (friend) "friend" else "dialog"
            },
            streamId.toString(),
            "view",
            "public",
            source
        )
    }

    /**
     * The role is looked up first, on IO, so the debounced handler already knows whether the
     * target is the streamer; if the role flow ends without emitting, no sheet opens.
     */
    override fun showComplaintOnStreamUserBottomSheet(activity: FragmentActivity, userId: Long, streamId: Long, source: String) {
        userRolesUseCases.getUserRoleFlow(streamId, userId)
            .firstElement()
            .subscribeOnIO()
            .subscribeWithLogError {
                complaintFlow.onNext(ShowComplaintOrBlockIntent(activity, it == StreamUserRole.STREAMER, userId, streamId, source))
            }
            .let { composite.add(it) }
    }

    /**
     * Each start-stream failure both shows an OK/error info dialog and records its reason key for
     * statistics.
     */
    private fun showStartStreamErrorDialog(activity: FragmentActivity, text: CharSequence, statReason: String) {
        commonNavigator.showInfoUi(activity, L10n.localize("ok"), L10n.localize("error"), text)
        UnifyStatistics.clientScreenStreamingError(statReason)
    }

    /**
     * Disposing the composite also stops the debounced complaint subscription, so complaint
     * intents pushed after this have no effect.
     */
    override fun destroy() {
        shareDisposable.dispose()
        composite.dispose()
    }

    /**
     * If the vote-up paid service is not available, the user gets an info message and billing is
     * never started.
     */
    override fun sendSuperLike(activity: FragmentActivity, streamId: Long, userId: Long, superLikeCurrency: VideoStreamPaid.Currency, source: String, actionAfterSuccess: () -> Unit) {
        if (billing.getPaidService(PaidService.Type.VIDEO_STREAM_VOTE_UP) == null) {
            commonNavigator.showInfoUi(activity, L10n.localize("ok"), L10n.localize("streaming_like_paid_services_not_available"), null)
            return
        }

        // The filter passes only a true result from the billing flow, so actionAfterSuccess runs
        // on the UI thread only after a successful like and never after a false one.
        billingNavigator.sendStreamLike(activity, "TAG_SEND_SUPER_LIKE", userId, streamId, superLikeCurrency.value, source)
            .filter { it }
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { actionAfterSuccess.invoke() }
            .let { composite.add(it) }
    }

    /**
     * Only one share flow can run at a time: a call while shareDisposable is still active returns
     * at once, and even the tap statistic is not sent.
     */
    override fun share(
        fragmentManager: FragmentManager,
        streamId: Long,
        @UnifyStatistics.ShareStreamSourceSource source: String
    ) {
        // a previous share flow is still running
        if (!shareDisposable.isDisposed) return
        // Recorded once per accepted tap, before the stream info is loaded, so it counts taps even
        // when the user later cancels the picker.
        UnifyStatistics.clientTapButtonShareStream(streamId.toString(), "view", "public", source)
        // If the stream info Maybe is empty, the flow ends with no picker shown and no messages
        // sent.
        shareDisposable = streamUseCases.getStreamInfoMaybe(streamId)
            .subscribeOnIO()
            .map { streamInfo ->
                val streamersSelectElements = streamInfo.streamersIds
                    .map { SelectElement(it, SelectElement.Type.USER) }
                    .toSet()
                // The first streamer id is passed as the picker host, and every streamer is hidden
                // from the choices; for streamers [5, 9], the host is 5 and both 5 and 9 are
                // hidden.
                Pair(streamInfo.streamersIds.firstOrNull(), streamersSelectElements)
            }
            .observeOn(UIScheduler.uiThread())
            .flatMap { pair ->
                selectNavigator.select(
                    fragmentManager,
                    "ShareStream",
                    L10n.localize("invite"),
                    "",
                    R.drawable.ic_arrow_forward_white_24dp,
                    SelectionFilter.HIDE_SYSTEM_USER.value,
                    min = 1,
                    max = -1,
                    hiddenElements = pair.second,
                    hostUserId = pair.first
                )
            }
            .observeOnIO()
            .flattenAsFlowable { shareResult ->
                shareResult.map { element ->
                    val type = when (element.type) {
                        // Each picked element becomes a chat peer: group chats map to CHAT peers
                        // and users to USER peers, with the same id.
                        SelectElement.Type.GROUP_CHAT -> ChatPeer.Type.CHAT
                        SelectElement.Type.USER -> ChatPeer.Type.USER
                    }
                    ChatPeer(type, element.id)
                }
            }
            .flatMapMaybe { peer ->
                sendShareStat(peer, streamId, source)
                // The statistic is sent before each message. flatMapMaybe subscribes to every
                // peer's send without waiting for the previous one, so sends to several peers can
                // overlap.
                conversationUseCases.sendShareStreamMessage(peer, streamId)
            }
            .subscribeWithLogError { }
    }

    /**
     * The profile statistic is always sent as the "view" role before the mini-profile sheet is
     * shown.
     */
    override fun showUserInfo(
        activity: FragmentActivity,
        userId: Long,
        streamId: Long,
        @UnifyStatistics.ClientScreenStreamShortProfileSource statSource: String,
        forceSubscribeButton: Boolean
    ) {
        UnifyStatistics.clientScreenStreamShortProfile(streamId.toString(), "view", statSource)
        StreamMiniProfileBSFragment(StreamUserBSArgs(userId, streamId, forceSubscribeButton))
            .also { it.show(activity.supportFragmentManager, it.tag) }
    }

    /**
     * The dialog is registered only if the fragment already exposes it right after show();
     * otherwise nothing is added to the weak dialogs navigator.
     */
    override fun showViewers(activity: FragmentActivity, streamId: Long, streamerId: Long, lastGiftUserId: Long?, lastSuperLikeUserId: Long?) {
        val dialog = ViewersListBottomSheet()
        dialog.show(activity.supportFragmentManager, streamId)
        dialog.dialog?.let { streamWeakDialogsNavigator.addDialog(it) }
    }

    /**
     * Opens the same viewers sheet as showViewers, keyed only by streamId, and registers its
     * dialog in the same way.
     */
    override fun showUsers(activity: FragmentActivity, users: List<Long>, titleL10n: String, streamHosterId: Long, streamId: Long) {
        val dialog = ViewersListBottomSheet()
        dialog.show(activity.supportFragmentManager, streamId)
        dialog.dialog?.let { streamWeakDialogsNavigator.addDialog(it) }
    }

    /**
     * Uses a fixed tag for the top-streamers sheet.
     */
    override fun showTopStreamersBottomSheet(activity: FragmentActivity, streamerId: Long, streamId: Long, statSource: String) =
        TopStreamersBsFragment.create(streamerId, streamId, statSource)
            .show(activity.supportFragmentManager, "TopStreamersBsFragment")

    /**
     * Hands off to a separate activity for the post-stream screen of this stream.
     */
    override fun showStreamingFinishedInfo(activity: FragmentActivity, streamId: Long) {
        PostStreamingActivity.start(activity, streamId)
    }

    /**
     * When streaming is off in config, the call does nothing. Otherwise the checks run in order
     * and the first failure wins: age, then block, then cameras. An ageLimit of 0 or less skips
     * the age check; with an ageLimit of 18 and an age of 16, the age error with reason "child" is
     * shown.
     */
    override fun showStartStreaming(activity: FragmentActivity, statSource: String) {
        if (!streamingConfig.enabled) return
        val userAge = userUseCases.getExtendedCurrentUser().user.age
        if (streamingConfig.ageLimit > 0 && userAge < streamingConfig.ageLimit) {
            showStartStreamErrorDialog(activity, L10n.localizePlural("streaming_access_denied_age_limit", streamingConfig.ageLimit.toInt()), "child")
        } else if (!streamUseCases.isStreamingEnabled()) {
            val blockFinishTime = streamUseCases.getStreamingBlockFinishTimeMs()
            // A null finish time means a block with no known end, so the generic block message is
            // shown with no minute count.
            val message = if (blockFinishTime == null) {
                L10n.localize("streaming_access_denied_block")
            } else {
                val timeDiff = blockFinishTime - System.currentTimeMillis()
                // One is added because toMinutes truncates. With 30 s left, that gives 0 + 1 = 1
                // minute, and with 90 s left, 1 + 1 = 2, so the message never shows zero while the
                // block lasts.
                val minutesDiff = TimeUnit.MILLISECONDS.toMinutes(timeDiff) + 1
                L10n.localizePlural("streaming_access_denied_block_minutes", minutesDiff.toInt())
            }
            showStartStreamErrorDialog(activity, message, "blocked")
        } else if (Camera.getNumberOfCameras() == 0) {
            showStartStreamErrorDialog(activity, L10n.localize("streaming_error_no_cameras"), "no_cameras")
        } else {
            VideoStreamingActivity.start(activity, statSource)
        }
    }

    /**
     * Uses the same enabled switch as starting a stream; when it is off, no rules link opens.
     */
    override fun showStreamRules(activity: FragmentActivity) {
        if (!streamingConfig.enabled) return
        activity.openExternalLink(streamingConfig.rulesUrl)
    }

    /**
     * The stream id reaches the sheet only through its arguments bundle under "stream_id", so the
     * sheet must read that key.
     */
    override fun showModerationInfoBottomSheet(fragmentManager: FragmentManager, streamId: Long) {
        ModeratorsInfoBottomSheet()
            .apply {
                this.arguments = bundleOf(
                    "stream_id" to streamId,
                )
            }
            .also { it.show(fragmentManager, ModeratorsInfoBottomSheet::class.simpleName) }
            .also { dialog -> dialog.dialog?.let { streamWeakDialogsNavigator.addDialog(it) } }
    }

    /**
     * The statistic, toast and state change all happen at once; the toast text depends only on the
     * requested state, not on whether the change succeeds.
     */
    override fun showSubscribeOnUser(
        streamId: Long,
        userId: Long,
        state: Boolean,
        @UnifyStatistics.ClientTapSubscribeOnStreamerSource statSource: String
    ) {
        UnifyStatistics.clientTapSubscribeOnStreamer(state, streamId.toString(), userId.toString(), statSource)
        commonNavigator.showToast(L10n.localize(if (state) "streaming_subscribed" else "streaming_unsubscribed_toast"))
        streamUseCases.setSubscriptionState(userId, state)
    }

    /**
     * A sheet already found under this tag stops the call, so repeated block events show at most
     * one blocked-info sheet per fragment manager.
     */
    override fun showStreamBlockedInfoBottomSheet(fragmentManager: FragmentManager, data: StreamBlockedEventData) {
        val tag = StreamBlockedInfoBottomSheet::class.simpleName
        val prevDialogFragment = fragmentManager.findFragmentByTag(tag)
        if (prevDialogFragment != null) return

        StreamBlockedBottomSheetArgsDelegate()
            .create(data)
            .also { it.show(fragmentManager, tag) }
            .also { dialog -> dialog.dialog?.let { streamWeakDialogsNavigator.addDialog(it) } }
    }

    /**
     * The onboarding stories can be triggered here, but they do not stop the flow: the list
     * refresh flag is set and the start-stream checks run on every call.
     */
    override fun tryShowStartStreaming(activity: FragmentActivity,  statSource: String) {
        if (streamerOnboardingStoriesUseCase.needTriggerStreamOnboarding()) {
            streamerOnboardingStoriesUseCase.showStreamOnboardingStories(true, StoryStatSource.TRIGGER_STREAMING)
        }
        streamListsRefreshUseCase.setNeedRefreshStreamList(false, true)
        showStartStreaming(activity, statSource)
    }
}
