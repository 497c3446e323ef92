/*
 * Coordinates a live-streaming screen by sitting between a controls view model and a streaming
 * view model and routing events between them. Three subscriptions are opened in init: stream
 * internal events, controls events and stream states. Each one turns an incoming value into calls
 * on one or both child view models. Picture-in-picture is tracked in two flags that decide how
 * state changes and errors are shown. Each Rx subscription is added to one CompositeDisposable
 * that onCleared clears. Most interface members at the bottom only forward to a child view model.
 */
package drug.vokrug.video.presentation.streaming

import android.net.Uri
import android.os.Build
import android.widget.FrameLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.Optional
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.permissions.PermissionResult
import drug.vokrug.permissions.PermissionsRequest
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingInternalEvents

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.TimeUnit

import kotlin.Pair

/**
 * Controls-interface members come through Kotlin class delegation to controlsViewModel, while the
 * streaming and navigation members are written out by hand below.
 */
class VideoStreamingSupervisorViewModelImpl(
    private val controlsViewModel: VideoStreamingControlsViewModelImpl,
    private val videoStreamingViewModel: VideoStreamingViewModelImpl,
    private val streamsUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    private val notificationsUseCases: INotificationsUseCases,
    private val deepLinkUseCases: IDeepLinkUseCases,
    configUseCases: IConfigUseCases
) : ViewModel(),
    IVideoStreamingViewModel,
    IVideoStreamingControlsViewModel by controlsViewModel,
    IVideoStreamingNavigationViewModel {
    /**
     * Set to true in tryEnterInPip before the system reports the switch, then overwritten by
     * onPictureInPictureModeChanged; while true, preview and started-stream controls are not drawn
     * and errors only show the PiP stub.
     */
    private var inPipMode = false
    /**
     * Becomes true on the first PiP callback and is never reset, so after any PiP change a CLOSE
     * event emits a stream deep link instead of null.
     */
    private var isPipApplyed = false
    override val enterInPipFlow = PublishProcessor.create<Unit>()
    /**
     * A BehaviorProcessor keeps the last stream id, so a subscriber that attaches late still
     * receives the stream whose post-streaming screen was requested.
     */
    override val showPostStreaming = BehaviorProcessor.create<Long>()
    /**
     * The Uri is wrapped in Optional because RxJava 2 processors reject null items, and CLOSE
     * often carries no link.
     */
    override val closeWithDeepLink = PublishProcessor.create<Optional<Uri?>>()
    /**
     * Read once at construction; pipInStreamingAvailable is one of the three conditions in
     * isPipSupportedAndEnabled.
     */
    private val config = configUseCases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts as true, so PiP counts as available until the host calls setPipIsAvailable(false).
     */
    private var pipEnabled = true

    init {
        // Paired with the false call in onCleared, so the setting lasts only as long as this view
        // model.
        notificationsUseCases.setEnableOnlyAppNotification(true)
        // Copies the camera choice once at construction; later changes go through setFrontCamera.
        videoStreamingViewModel.useFrontCamera = controlsViewModel.useFrontCamera
        // A function reference rather than a value, so the streaming view model reads the
        // controls' mode each time it asks whether the stream is private.
        videoStreamingViewModel.streamPrivateFun = ::isPrivateMode
        userUseCases.requestUserProfile(userUseCases.getCurrentUserId(), true)
        // Work runs on IO and results are observed on the UI thread, so handlers may touch view
        // state directly.
        streamsUseCases.getInternalEventFlow()
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::onInternalEvent)
            .disposeOnCleared()

        // No scheduler is applied here, so these handlers run on whatever thread the controls
        // processor emits on.
        controlsViewModel.internalEventsProcessor
            .subscribeWithLogError(::onControlsEvent)
            .disposeOnCleared()

        handleInternalStreamStates()
    }

    /**
     * Events that need stream data fetch the first StreamingInfo asynchronously, so their handlers
     * run later on the UI thread and never inside this call.
     */
    private fun onInternalEvent(event: StreamingInternalEvents) {
        when (event) {
            StreamingInternalEvents.PERMISSIONS_NOT_GRANTED -> controlsViewModel.showWaitPermissions()
            StreamingInternalEvents.STREAM_IS_ACTIVE_ON_SERVER -> withStreamingInfo(::onStreamInfoUpdated)
            StreamingInternalEvents.CONNECTION_LOST -> controlsViewModel.setLostConnection()
            StreamingInternalEvents.CONNECTION_RESTORED -> controlsViewModel.setRestoreConnection()
            StreamingInternalEvents.PREPARED_TO_STREAMING -> withStreamingInfo(::onStreamStartedInfo)
            // Passes true so the started-stream views animate in; trySetStreamStarted does nothing
            // unless the stream is already active and rendering.
            StreamingInternalEvents.START_RENDERING -> trySetStreamStarted(true)
            else -> {
                //no impl
            }
        }
    }

    private fun onControlsEvent(event: VideoStreamingControlsViewModelImpl.ControlsInternalEvents?) {
        when (event) {
            VideoStreamingControlsViewModelImpl.ControlsInternalEvents.ON_START_CLICKED -> {
                // Runs before startStream so the subscriber count is recorded before the stream
                // begins.
                updateSubscribersBeforeStream()
                videoStreamingViewModel.startStream()
            }
            VideoStreamingControlsViewModelImpl.ControlsInternalEvents.ON_CANCEL_START_CLICKED -> {
                videoStreamingViewModel.onStopInStreamingFragment()
            }
            VideoStreamingControlsViewModelImpl.ControlsInternalEvents.ON_CLOSE_CLICKED -> {
                // An inactive stream closes at once; an active one first loads live StreamInfo so
                // the close sheet can show the viewer count.
                if (videoStreamingViewModel.getIsStreamNotActive()) {
                    controlsViewModel.closeWithoutResults()
                } else {
                    withStreamingInfo(::onStreamInfoForClose)
                }
            }
            VideoStreamingControlsViewModelImpl.ControlsInternalEvents.ON_PERMISSION_CLICKED -> {
                videoStreamingViewModel.showPermissions()
            }
            VideoStreamingControlsViewModelImpl.ControlsInternalEvents.ON_ENTER_IN_PIP_CLICKED -> {
                tryEnterInPip()
            }
            VideoStreamingControlsViewModelImpl.ControlsInternalEvents.CLOSE -> {
                // The deep link is built with zero arguments and sent only once PiP has been used;
                // otherwise the Optional holds null.
                closeWithDeepLink.onNext(
                    Optional(if (isPipApplyed) deepLinkUseCases.getVideoStreamDeepLink(0, 0) else null)
                )
            }
            VideoStreamingControlsViewModelImpl.ControlsInternalEvents.SHOW_POST_STREAMING -> {
                withStreamingInfo(::showPostStreamingAndStop)
            }
            else -> {
                //no impl
            }
        }
    }

    private fun handleInternalStreamStates() {
        streamsUseCases
            .getStreamStateFlow()
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::onStreamStateChanged)
            .disposeOnCleared()
    }

    private fun onStreamStateChanged(state: StreamStates) {
        handleStreamState(state, StreamStateUpdateReason.STATE_UPDATED, "handleInternalStreamStates")
    }

    /**
     * The animate flag passed to controls is true only for STREAM_UPDATED-style changes from the
     * state flow (STATE_UPDATED), so a PiP-triggered replay redraws without animation. A null
     * state, as getStreamState may return, changes nothing.
     */
    private fun handleStreamState(state: StreamStates?, updateStateReason: StreamStateUpdateReason, reason: String) {
        when (state) {
            null,
            StreamStates.STREAM_ON_PAUSE,
            StreamStates.PREVIEW_ON_PAUSE -> {
                // nothing to change in these states
            }
            StreamStates.WAITING_PERMISSIONS -> {
                controlsViewModel.hideAllControls(updateStateReason == StreamStateUpdateReason.STATE_UPDATED)
            }
            StreamStates.START_CANCELED -> {
                controlsViewModel.showStartStreamArea(true)
            }
            StreamStates.PREVIEW_STARTED -> {
                // While in PiP the preview controls are left hidden.
                if (!inPipMode) controlsViewModel.setPreviewStarted(updateStateReason == StreamStateUpdateReason.STATE_UPDATED)
            }
            StreamStates.COUNTER_TO_START -> {
                // The counter and stream preparation start together; prepareStream receives
                // COUNTER_WAIT_SECONDS, which is 3, matching the on-screen countdown.
                controlsViewModel.hideStartStreamArea(updateStateReason == StreamStateUpdateReason.STATE_UPDATED)
                controlsViewModel.runCounter()
                videoStreamingViewModel.prepareStream(COUNTER_WAIT_SECONDS)
            }
            StreamStates.STREAM_STARTED -> {
                if (inPipMode) {
                    controlsViewModel.hideAllControls(updateStateReason == StreamStateUpdateReason.STATE_UPDATED)
                } else {
                    trySetStreamStarted(updateStateReason == StreamStateUpdateReason.STATE_UPDATED)
                }
            }
            // Out-of-memory errors take the fatal path, which shows a fatal dialog and stops
            // without emitting a post-streaming screen.
            StreamStates.STREAM_ERROR_OOM -> {
                stopOnFatalError(L10n.localize("streaming_start_error"), updateStateReason)
            }
            StreamStates.STREAM_START_ERROR -> {
                controlsViewModel.hideLowVolumeNotice()
                resetStreamOnError(L10n.localize("streaming_start_error"), updateStateReason)
            }
            StreamStates.STREAM_ERROR_LIB -> {
                resetStreamOnError(L10n.localize("streaming_start_error"), updateStateReason)
            }
            StreamStates.STREAM_FINISHED_BY_LIB -> {
                resetStreamOnError(L10n.localize("streaming_error_cannot_continue_streaming"), updateStateReason)
            }
            StreamStates.STREAM_ERROR_VIOLATION_LIB -> {
                // Passing false suppresses the error dialog while still resetting the stream and
                // possibly showing post-streaming.
                resetStreamOnError(L10n.localize("streaming_error_violation_reason"), updateStateReason, false)
            }
            StreamStates.STREAM_ERROR_SERVER -> {
                resetStreamOnError(L10n.localize("streaming_start_error"), updateStateReason)
            }
            StreamStates.STREAM_ERROR_RESTRICTION_SERVER -> {
                resetStreamOnError(L10n.localize("streaming_start_fatal_error"), updateStateReason)
            }
        }
    }

    //region PIP MODE
    override fun setPipIsAvailable(available: Boolean) {
        // Recomputes the combined flag at once so the controls' PiP button matches the new value.
        pipEnabled = available
        controlsViewModel.pipAvailable = isPipSupportedAndEnabled
    }

    private val isPipSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    private val isPipSupportedAndEnabled: Boolean
        get() = isPipSupported && pipEnabled && config.pipInStreamingAvailable

    override fun onHomeButtonPresses() {
        tryEnterInPip()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Replays the current stream state with PIP_STATE_CHANGED so controls are redrawn for the
        // new mode. For example, leaving PiP during STREAM_STARTED calls
        // trySetStreamStarted(false), while entering it hides all controls.
        isPipApplyed = true
        inPipMode = isInPictureInPictureMode
        handleStreamState(
            streamsUseCases.getStreamState(),
            StreamStateUpdateReason.PIP_STATE_CHANGED,
            "onPictureInPictureModeChanged"
        )
    }
    //endregion

    private fun isPrivateMode(): Boolean {
        return controlsViewModel.currentMode == IVideoStreamingControlsViewModel.StreamMode.Private
    }

    private fun onStreamInfoUpdated(info: StreamingInfo) {
        controlsViewModel.handleStreamUpdates(info.streamId)
        controlsViewModel.handleModeratorsUpdates(info.streamId)
    }

    private fun onStreamStartedInfo(info: StreamingInfo) {
        // A private stream opens the share flow right as it starts, tagged "on_start".
        if (isStreamPrivate()) {
            controlsViewModel.shareStream("on_start")
        }
        // The started-stream pair holds the stream id and the current user id.
        controlsViewModel.setStreamStarted(Pair(info.streamId, userUseCases.getCurrentUserId()))
    }

    private fun onStreamInfoForClose(streamingInfo: StreamingInfo) {
        withStreamInfo(streamingInfo.streamId, ::showCloseBottomSheetWithViewers)
    }

    private fun showCloseBottomSheetWithViewers(info: StreamInfo) {
        // viewersCount is converted to Int for the plural lookup, so a count above Int.MAX_VALUE
        // would wrap.
        val viewersText = L10n.localizePlural("streaming_viewers_count_plural", info.viewersCount.toInt())
        controlsViewModel.showCloseBS(viewersText)
    }

    private fun showPostStreamingAndStop(info: StreamingInfo) {
        // The id is emitted before stopping, so observers get the post-streaming id even if
        // stopping changes streaming state.
        showPostStreaming.onNext(info.streamId)
        videoStreamingViewModel.stopStreaming("show post streaming")
    }

    /**
     * In PiP only a stub is shown and streaming is not stopped here. Otherwise a PiP-triggered
     * replay waits 500 ms and a state-flow update runs at once. For example, STREAM_ERROR_LIB
     * after leaving PiP hides controls after 500 ms without animation.
     */
    private fun resetStreamOnError(errorText: String, updateStateReason: StreamStateUpdateReason, showError: Boolean = true) {
        if (inPipMode) {
            controlsViewModel.showErrorPipStub()
        } else {
            val delay = if (updateStateReason == StreamStateUpdateReason.PIP_STATE_CHANGED) 500L else 0L
            runWithDelay(delay) {
                controlsViewModel.hideAllControls(updateStateReason == StreamStateUpdateReason.STATE_UPDATED)
                if (showError) controlsViewModel.showError(errorText)
                withStreamingInfo(::resetStreamOnErrorAction)
            }
        }
    }

    private fun resetStreamOnErrorAction(info: StreamingInfo) {
        // A zero stream id skips the post-streaming screen, but stopping still runs.
        if (info.streamId != 0L) {
            showPostStreaming.onNext(info.streamId)
        }
        videoStreamingViewModel.stopStreaming("resetStreamOnError")
    }

    private fun runWithDelay(delay: Long, block: () -> Unit) {
        // Zero delay runs the block synchronously on the caller's thread. Otherwise a timer fires
        // on IO, and the block runs on the UI thread. Because the timer is disposed on clear, the
        // block never runs after onCleared.
        if (delay == 0L) {
            block()
        } else {
            Maybe.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { block() }
                .disposeOnCleared()
        }
    }

    private fun stopOnFatalError(errorText: String, updateStateReason: StreamStateUpdateReason) {
        if (inPipMode) {
            controlsViewModel.showErrorPipStub()
        } else {
            val delay = if (updateStateReason == StreamStateUpdateReason.PIP_STATE_CHANGED) 500L else 0L
            runWithDelay(delay) {
                stopOnFatalErrorAction(updateStateReason, errorText)
            }
        }
    }

    /**
     * Controls are hidden before the fatal dialog appears, and streaming stops last.
     */
    private fun stopOnFatalErrorAction(updateStateReason: StreamStateUpdateReason, errorText: String) {
        controlsViewModel.hideAllControls(updateStateReason == StreamStateUpdateReason.STATE_UPDATED)
        controlsViewModel.showFatalError(errorText)
        videoStreamingViewModel.stopStreaming("stop on fatal error")
    }

    private fun tryEnterInPip() {
        // PiP is entered only when supported, enabled, active and rendering, and not already in
        // PiP. Setting inPipMode before emitting blocks a second emission, for example from a
        // double Home press.
        if (isPipSupportedAndEnabled &&
            videoStreamingViewModel.getIsStreamingActiveAndRendering() && !inPipMode) {
            inPipMode = true
            // false means no animation, since the window is about to shrink.
            controlsViewModel.hideAllControls(false)
            enterInPipFlow.onNext(Unit)
        }
    }

    private fun trySetStreamStarted(animate: Boolean) {
        if (videoStreamingViewModel.getIsStreamingActiveAndRendering()) {
            controlsViewModel.prepareViewsForStartedStream(animate)
        }
    }

    override fun onBackPressed() {
        controlsViewModel.onCloseClicked()
    }

    public override fun onCleared() {
        // The streaming child is cleared first, then every subscription here is disposed. After
        // that, notification filtering is turned off and the controller is told to stop.
        super.onCleared()
        videoStreamingViewModel.onCleared()
        compositeDisposable.clear()
        notificationsUseCases.setEnableOnlyAppNotification(false)
        streamsUseCases.stopStreamingController(true)
    }

    override fun updateCurrentUser() {
        // Unlike the init request, this call passes no second argument.
        userUseCases.requestUserProfile(currentUser.userId)
    }

    /**
     * These getters read through to the child view model on every access and cache nothing.
     */
    override val actions
        get() = videoStreamingViewModel.actions

    override val countdownTimerViewStateFlow
        get() = controlsViewModel.countdownTimerViewStateFlow

    override val lowVolumeNoticeViewStateFlow
        get() = controlsViewModel.lowVolumeNoticeViewStateFlow

    override val onboardingTipViewState
        get() = controlsViewModel.onboardingTipViewState

    override val shareStreamFlow
        get() = controlsViewModel.shareStreamFlow

    override val showCloseBottomSheetFlow
        get() = controlsViewModel.showCloseBottomSheetFlow

    override val showErrorDialogFlow
        get() = controlsViewModel.showErrorDialogFlow

    override val showFatalErrorDialogFlow
        get() = controlsViewModel.showFatalErrorDialogFlow

    override val showNeedPermissionFlow
        get() = videoStreamingViewModel.showNeedPermissionFlow

    override val streamConnectionConfigFlow
        get() = videoStreamingViewModel.streamConnectionConfigFlow

    override val streamGoalWidgetDisplayFlow
        get() = controlsViewModel.streamGoalWidgetDisplayFlow

    override val streamInternalEventsFlow
        get() = controlsViewModel.streamInternalEventsFlow

    override val streamStartedFlow
        get() = controlsViewModel.streamStartedFlow

    override fun showStreamOnboardingTooltipFlow() = controlsViewModel.showStreamOnboardingTooltipFlow()

    override fun showStreamerOnboardingStoriesControlsVisibilityFlow() =
        controlsViewModel.showStreamerOnboardingStoriesControlsVisibilityFlow()

    override val requiredPermissions: PermissionsRequest
        get() = videoStreamingViewModel.requiredPermissions

    override val useFrontCameraLiveData: LiveData<Boolean>
        get() = videoStreamingViewModel.useFrontCameraLiveData

    override fun isStreamPrivate(): Boolean = videoStreamingViewModel.isStreamPrivate()

    override fun onErrorInStreamLibrary(errorText: String) {
        videoStreamingViewModel.onErrorInStreamLibrary(errorText)
    }

    override fun onStartInStreamingFragment() {
        videoStreamingViewModel.onStartInStreamingFragment()
    }

    override fun onStopInStreamingFragment() {
        videoStreamingViewModel.onStopInStreamingFragment()
    }

    override fun pauseStream() {
        videoStreamingViewModel.pauseStream()
    }

    override fun permissionGranted(permissions: List<Pair<PermissionResult, Boolean>>) {
        videoStreamingViewModel.permissionGranted(permissions)
    }

    override fun resumeStream(startStreamAction: () -> Unit) {
        videoStreamingViewModel.resumeStream(startStreamAction)
    }

    override fun setCameraInPreviewView() {
        videoStreamingViewModel.setCameraInPreviewView()
    }

    override fun setFrontCamera(isUseFrontCamera: Boolean) {
        videoStreamingViewModel.setFrontCamera(isUseFrontCamera)
    }

    override fun setStreamViewLayouts(mainLayout: FrameLayout) {
        videoStreamingViewModel.setStreamViewLayouts(mainLayout)
    }

    override fun showPermissions() {
        videoStreamingViewModel.showPermissions()
    }

    override fun startStream() {
        videoStreamingViewModel.startStream()
    }

    override fun stopCamera() {
        videoStreamingViewModel.stopCamera()
    }

    override fun stopStream() {
        videoStreamingViewModel.stopStream()
    }

    private fun updateSubscribersBeforeStream() {
        // Reads the current user's subscriber count and hands it to the stream use cases, which
        // ON_START_CLICKED does before starting.
        val userId = userUseCases.getCurrentUserId()
        val subscribersCount = userUseCases.getSubscribersCount(userId)
        streamsUseCases.setSubscribersBeforeStream(subscribersCount)
    }

    private fun withStreamInfo(streamId: Long, body: (StreamInfo) -> Unit) {
        // A zero id returns without a request; an empty Maybe also leaves body uncalled.
        if (streamId == 0L) return
        streamsUseCases.getStreamInfoMaybe(streamId)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(body)
            .disposeOnCleared()
    }

    private fun withStreamingInfo(body: (StreamingInfo) -> Unit) {
        // firstElement takes one StreamingInfo snapshot and ends the subscription; if the flow
        // completes without items, body never runs.
        streamsUseCases.getStreamingInfoFlow().firstElement()
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(body)
            .disposeOnCleared()
    }

    /**
     * Ties each subscription's lifetime to onCleared through the shared CompositeDisposable.
     */
    private fun Disposable.disposeOnCleared() {
        compositeDisposable.add(this)
    }

    companion object {
        /**
         * Countdown length in seconds, passed to prepareStream when COUNTER_TO_START arrives.
         */
        private const val COUNTER_WAIT_SECONDS = 3
        const val TAG = "DD"
    }
}
