/*
 * Runs the streamer side of a video stream. It reacts to server streaming info and re-login
 * events, and turns the shared stream state into UI actions. After a countdown it fetches stream
 * auth, builds a connection config and starts the streaming controller as streamer. The stream
 * state held by streamsUseCases is the shared state: fragment onStart/onStop calls move it between
 * the running and paused variants of preview and stream. Once the stream is active or prepared,
 * pings go out every PING_INTERVAL seconds until stopStreamingServer disposes them, and onCleared
 * tears everything down.
 */
package drug.vokrug.video.presentation.streaming

import android.Manifest
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.login.ILoginService
import drug.vokrug.permissions.PermissionResult
import drug.vokrug.permissions.PermissionsRequest
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.ConnectionConfig
import drug.vokrug.video.SocketAddress
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingInternalEvents
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.isErrorState
import drug.vokrug.videostreams.isFatalErrorState
import drug.vokrug.videostreams.isPreviewState
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import zennonia.controller.helpers.StreamViewLayouts
import zennonia.hardware.DeviceCamera
import zennonia.services.AuthData
import zennonia.services.downloaders.sockets.PeerRole
import zennonia.ui.DeviceCameraPreview
import java.util.concurrent.TimeUnit

/**
 * Construction subscribes to login state and server streaming info right away through init.
 * useFrontCamera and streamPrivateFun must be assigned before isStreamPrivate, startStream or
 * stream preparation read them.
 */
class VideoStreamingViewModelImpl(
    private val streamsUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    private val loginService: ILoginService,
    private val context: Context,
    configUseCases: IConfigUseCases
) : IVideoStreamingViewModel {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts disposed, so the first startPings call creates the interval. After that, isDisposed
     * serves as the "pings not running" flag.
     */
    private var pingsDisposable: Disposable = Disposables.disposed()

    /**
     * A PublishProcessor keeps no replay, so only subscribers present when showPermissions fires
     * get the signal.
     */
    override val showNeedPermissionFlow: PublishProcessor<Unit> = PublishProcessor.create<Unit>()
    private var streamViewLayouts: StreamViewLayouts? = null
    private var cameraPreview: DeviceCameraPreview? = null
    /**
     * Read once at construction. The address, servers, port, flags and TTS price used later all
     * come from this snapshot.
     */
    private val config = configUseCases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java)

    /**
     * Reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException. This applies to useFrontCameraLiveData as well.
     */
    lateinit var useFrontCamera: LiveData<Boolean>
    lateinit var streamPrivateFun: () -> Boolean
    private val streamConnectionConfigProcessor: BehaviorProcessor<ConnectionConfig> =
        BehaviorProcessor.create<ConnectionConfig>()


    /**
     * Merged into actions. Of the shown code, only stopStreaming pushes into it, and it pushes
     * RESET_CONTROLLER.
     */
    private val actionsProcessor = PublishProcessor.create<VideoStreamingActions>()
    /**
     * Holds the countdown started by prepareStream. onStopInStreamingFragment disposes it to
     * cancel a start that is still counting down.
     */
    private var prepareStreamDisposable: Disposable = Disposables.disposed()

    /**
     * Set when the server reports ACTIVE and stays 0 until then. It is used to stop listening for
     * updates and in out-of-memory statistics.
     */
    private var currentStreamId: Long = 0L

    /**
     * Wall-clock milliseconds at which the stream was prepared. Any value of 0 or below means no
     * running session to report.
     */
    private var streamingTime: Long = -1L

    companion object {
        const val TAG = "STREAMING_DD"
        /**
         * Seconds between CONTINUE pings.
         */
        const val PING_INTERVAL = 5L
    }

    /**
     * Both subscriptions go into compositeDisposable, so onCleared ends them.
     */
    init {
        handleReLogin()
        handleServerStates()
    }

    /**
     * Only these four states map to an action. Every other state gives null, and actions drops it.
     */
    private fun getActionFromStreamState(state: StreamStates) = when (state) {
        StreamStates.PREVIEW_STARTED -> VideoStreamingActions.START_PREVIEW
        StreamStates.PREVIEW_ON_PAUSE -> VideoStreamingActions.STOP_PREVIEW
        StreamStates.STREAM_STARTED -> VideoStreamingActions.START_RESUME
        StreamStates.STREAM_ON_PAUSE -> VideoStreamingActions.PAUSE_STREAM
        else -> null
    }

    /**
     * Only RELOGIN states pass the filter. Each one reads the first streaming info and sends
     * RELOGIN_SUBSCRIBE.
     */
    private fun handleReLogin() {
        compositeDisposable.add(
            loginService.loginState.subscribeOnIO()
                .filter { it == ILoginService.LoginState.RELOGIN }
                .subscribeWithLogError { onReLoginState(it) }
        )
    }

    private fun reLoginSubscribe(i: StreamingInfo) {
        streamsUseCases.manageStreaming(ManageStreamingActions.RELOGIN_SUBSCRIBE)
    }

    private fun onReLoginState(state: ILoginService.LoginState) {
        withStreamingInfo { reLoginSubscribe(it) }
    }

    /**
     * Every streaming info emission is handled on the UI thread, in order.
     */
    private fun handleServerStates() {
        compositeDisposable.add(
            streamsUseCases
                .getStreamingInfoFlow()
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { handleServerStreamState(it) }
        )
    }

    private fun handleServerStreamState(info: StreamingInfo) {
        when (info.state) {
            // Moves to preview unless the state is already PREVIEW_STARTED, START_CANCELED,
            // WAITING_PERMISSIONS or a fatal error. A repeated NEED_INIT therefore cannot undo a
            // user cancel or hide a fatal error. For example, WAITING_PERMISSIONS stays as it is.
            StreamingInfo.StreamingState.NEED_INIT -> {
                val streamState = streamsUseCases.getStreamState()
                if (streamState != StreamStates.PREVIEW_STARTED
                    && streamState != StreamStates.START_CANCELED
                    && streamState != StreamStates.WAITING_PERMISSIONS
                    && !streamState.isFatalErrorState()
                ) {
                    streamsUseCases.setStreamState(StreamStates.PREVIEW_STARTED, "get server NEED INIT")
                }
            }
            // ACTIVE records the id, starts update listening and pings (startPings does nothing if
            // pings already run), raises the internal event and sends the configured minimum TTS
            // price.
            StreamingInfo.StreamingState.ACTIVE -> {
                currentStreamId = info.streamId
                streamsUseCases.listenStreamUpdates(info.streamId)
                startPings()
                streamsUseCases.setInternalEvent(StreamingInternalEvents.STREAM_IS_ACTIVE_ON_SERVER)
                streamsUseCases.manageStreamingChangeMinTtsPrice(config.ttsConfig.minTtsPrice)
            }
            StreamingInfo.StreamingState.ERROR -> {
                streamsUseCases.setStreamState(StreamStates.STREAM_ERROR_SERVER, "get server error")
            }
            StreamingInfo.StreamingState.RESTRICT_ERROR -> {
                streamsUseCases.setStreamState(StreamStates.STREAM_ERROR_RESTRICTION_SERVER, "get server error")
            }
        }
    }

    // Takes the current stream info once and fetches the stream auth if the stream is active
    private fun prepareStreamOnTimer(counter: Long): Maybe<Pair<StreamingInfo?, StreamAuth?>> =
        streamsUseCases.getStreamingInfoFlow()
            .firstElement()
            .flatMap { fetchStreamAuthIfActive(it) }

    /**
     * Any non-ACTIVE info becomes a pair of nulls, which onStreamAuthReady turns into
     * STREAM_START_ERROR. If the auth Maybe completes empty, the chain is empty, and
     * prepareStream's defaultIfEmpty also supplies a pair of nulls.
     */
    private fun fetchStreamAuthIfActive(streamInfo: StreamingInfo): Maybe<Pair<StreamingInfo?, StreamAuth?>> {
        if (streamInfo.state != StreamingInfo.StreamingState.ACTIVE) {
            return Maybe.just(Pair(null, null))
        }

        // The explicit type argument widens the non-null pair to the nullable pair type the Maybe
        // declares.
        return streamsUseCases.getStreamAuthMaybe(streamInfo.streamId)
            .map<Pair<StreamingInfo?, StreamAuth?>> { auth -> pairStreamInfoWithAuth(streamInfo, auth) }
    }

    private fun pairStreamInfoWithAuth(
        streamInfo: StreamingInfo,
        streamAuth: StreamAuth
    ) = Pair(streamInfo, streamAuth)

    /**
     * Either null half ends in STREAM_START_ERROR. Otherwise it builds the config, creates and
     * starts the controller, starts pings, stamps streamingTime and moves to STREAM_STARTED.
     */
    private fun onStreamAuthReady(pair: Pair<StreamingInfo?, StreamAuth?>) {
        val streamInfo = pair.first
        val streamAuth = pair.second

        if (streamInfo == null || streamAuth == null) {
            streamsUseCases.setStreamState(StreamStates.STREAM_START_ERROR, "get error in prepare stream")
            return
        }

        val currentUser = userUseCases.getSharedCurrentUser()
        // Picks uniformly from the primary address plus the server list. For example, an address A
        // with servers [B, C] gives each host a 1/3 chance.
        val ip = (listOf(config.address) + config.servers).random()
        val port = config.port

        val connectionConfig = ConnectionConfig(
            socketAddress = SocketAddress(ip, port),
            streamId = streamAuth.uuid,
            token = streamAuth.token,
            userId = currentUser.userId,
            avatarId = 0L,
            nick = currentUser.nick,
            directWatching = config.allowDirectWatching,
            controllerFlags = config.controllerFlags
        )

        try {
            // When streamViewLayouts is null, no controller is created and execution continues to
            // the pings and STREAM_STARTED. The auth uuid is passed with dashes removed, so
            // "ab-cd" becomes "abcd".
            streamViewLayouts?.also { layouts ->
                val streamingController = streamsUseCases.getStreamingController(
                    true,
                    context,
                    layouts,
                    AuthData(
                        connectionConfig.userId,
                        connectionConfig.avatarId,
                        connectionConfig.token,
                        connectionConfig.nick,
                        isStreamPrivate()
                    ),
                    connectionConfig.socketAddress.host,
                    connectionConfig.socketAddress.port,
                    connectionConfig.streamId.replace("-", "")
                )
                // A null LiveData value means the front camera is used.
                streamingController.setFrontCamera(useFrontCameraLiveData.value ?: true)
                // Flags and direct watching are set before start so the connection uses them.
                streamingController.setStreamingHacks(connectionConfig.controllerFlags)
                streamingController.setAllowsDirectWatching(connectionConfig.directWatching)
                streamingController.start(PeerRole.STREAMER)
            }
        } catch (e: OutOfMemoryError) {
            // The catch returns before pings, streamingTime and STREAM_STARTED, leaving the state
            // at STREAM_ERROR_OOM.
            onErrorInStreamLibrary("oom when create StreamingController")
            UnifyStatistics.clientStreamCloseReason(streamInfo.streamId.toString(), "streaming", "error_out_of_memory_on_init_controller")
            CrashCollector.logException(e)
            return
        }
        // Pings start before the state change, so CONTINUE is already flowing when observers see
        // STREAM_STARTED.
        startPings()
        streamingTime = System.currentTimeMillis()
        streamsUseCases.setInternalEvent(StreamingInternalEvents.PREPARED_TO_STREAMING)
        streamsUseCases.setStreamState(StreamStates.STREAM_STARTED, "stream prepared")
    }

    private fun startPings() {
        // This guard keeps a second interval from running alongside a live one.
        if (!pingsDisposable.isDisposed) return

        // An initial delay of 0 sends the first CONTINUE at once, then one every 5 seconds on the
        // IO scheduler.
        pingsDisposable = Flowable.interval(0L, PING_INTERVAL, TimeUnit.SECONDS)
            .subscribeOnIO()
            .subscribeWithLogError { onPingTick(it) }
    }

    /**
     * The tick count is ignored, and each tick sends the same action.
     */
    private fun onPingTick(l: Long) {
        streamsUseCases.manageStreaming(ManageStreamingActions.CONTINUE)
    }

    /**
     * Reports the session length once and resets it. For example, a start at 1000 and a stop at
     * 61000 reports 60000 ms. A negative difference, from a clock moved backwards, is not
     * reported.
     */
    private fun stopStreamingServer() {
        if (streamingTime > 0) {
            val stopTime = System.currentTimeMillis()
            val diff = stopTime - streamingTime
            if (diff >= 0) {
                UnifyStatistics.clientStreaming(diff, "streaming")
            }
            streamingTime = -1
        }
        streamsUseCases.manageStreaming(ManageStreamingActions.STOP)
        pingsDisposable.dispose()
        streamsUseCases.stopListenStreamUpdates(currentStreamId)
    }

    /**
     * Runs the block with only the first streaming info, on the UI thread. The subscription sits
     * in compositeDisposable, so onCleared cancels a pending read.
     */
    private fun withStreamingInfo(block: (StreamingInfo) -> Unit) {
        compositeDisposable.add(
            streamsUseCases.getStreamingInfoFlow()
                .firstElement()
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(block)
        )
    }

    override val streamConnectionConfigFlow: Flowable<ConnectionConfig> get() = streamConnectionConfigProcessor

    override val useFrontCameraLiveData: LiveData<Boolean> get() = useFrontCamera

    override fun isStreamPrivate() = streamPrivateFun()

    /**
     * Each access builds a new Flowable. It merges state-derived actions with actions pushed into
     * actionsProcessor.
     */
    override val actions: Flowable<VideoStreamingActions>
        get() {
            val flow = streamsUseCases.getStreamStateFlow()
                .flatMap { state ->
                    val action = getActionFromStreamState(state)
                    return@flatMap action?.let { Flowable.just(it) } ?: Flowable.empty()
                }
            return flow.mergeWith(actionsProcessor)
        }

    /**
     * Rebuilt on each access, so the localized caption and text are looked up every time.
     */
    override val requiredPermissions get() = PermissionsRequest(
        permissions = listOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO"),
        rationaleCaption = L10n.localize("stream_permissions_blocked_title"),
        rationaleText = L10n.localizeHtml("stream_permissions_blocked_text")
    )

    /**
     * True for any preview or error state, as decided by the isPreviewState and isErrorState
     * helpers.
     */
    fun getIsStreamNotActive(): Boolean {
        val streamState = streamsUseCases.getStreamState()
        return streamState.isPreviewState() || streamState.isErrorState()
    }

    fun getIsStreamingActiveAndRendering(): Boolean = streamsUseCases.getStreamState().let {it == StreamStates.STREAM_STARTED}

    /**
     * Clearing first means the server-info and re-login handlers are unsubscribed before
     * stopStreaming sends STOP and resets the streaming info.
     */
    fun onCleared() {
        compositeDisposable.clear()
        stopStreaming("onCleared")
    }

    override fun onErrorInStreamLibrary(errorText: String) {
        streamsUseCases.setStreamState(StreamStates.STREAM_ERROR_OOM, errorText)
    }

    /**
     * Paused variants return to their running form. All other states are left untouched.
     */
    override fun onStartInStreamingFragment() {
        when (streamsUseCases.getStreamState()) {
            StreamStates.PREVIEW_STARTED,
            StreamStates.PREVIEW_ON_PAUSE -> {
                streamsUseCases.setStreamState(StreamStates.PREVIEW_STARTED, "onStart")
            }
            StreamStates.STREAM_STARTED,
            StreamStates.STREAM_ON_PAUSE -> {
                streamsUseCases.setStreamState(StreamStates.STREAM_STARTED, "onStart")
            }
            else -> {}
        }
    }

    /**
     * During the countdown, the timer is disposed and the state becomes START_CANCELED. The info
     * is then reset, and the NEED_INIT handler will not push START_CANCELED back to preview.
     */
    override fun onStopInStreamingFragment() {
        when (streamsUseCases.getStreamState()) {
            StreamStates.PREVIEW_STARTED,
            StreamStates.PREVIEW_ON_PAUSE -> {
                streamsUseCases.setStreamState(StreamStates.PREVIEW_ON_PAUSE, "onStop")
            }
            StreamStates.STREAM_STARTED,
            StreamStates.STREAM_ON_PAUSE -> {
                streamsUseCases.setStreamState(StreamStates.STREAM_ON_PAUSE, "onStop")
            }
            StreamStates.COUNTER_TO_START -> {
                prepareStreamDisposable.dispose()
                streamsUseCases.setStreamState(StreamStates.START_CANCELED, "start canceled")
                streamsUseCases.resetStreamingInfo()
            }
            else -> {}
        }
    }

    override fun pauseStream() {
        streamsUseCases.pauseStreamingController()
    }

    /**
     * For camera and microphone, a blocked permission is reported as blocked even if granted, then
     * granted, otherwise denied.
     */
    override fun permissionGranted(permissions: List<Pair<PermissionResult, Boolean>>) {
        permissions.forEach {
            val isBlocked = it.second
            val result = it.first
            if (result.permission == Manifest.permission.CAMERA) {
                UnifyStatistics.clientStreamPermission(
                    if (isBlocked) "blocked" else if (result.granted) "granted" else "denied",
                    "camera"
                )
            }
            if (result.permission == Manifest.permission.RECORD_AUDIO) {
                UnifyStatistics.clientStreamPermission(
                    if (isBlocked) "blocked" else if (result.granted) "granted" else "denied",
                    "microphone"
                )
            }
        }
        val mustBePermissions = listOf(
            PermissionResult(Manifest.permission.CAMERA, true),
            PermissionResult(Manifest.permission.RECORD_AUDIO, true)
        )
        // Both permissions must appear as granted results. For example, camera granted but
        // microphone denied raises PERMISSIONS_NOT_GRANTED. The move to preview happens only from
        // WAITING_PERMISSIONS.
        if (permissions.map { it.first }.containsAll(mustBePermissions)) {
            if (streamsUseCases.getStreamState() == StreamStates.WAITING_PERMISSIONS)
                streamsUseCases.setStreamState(StreamStates.PREVIEW_STARTED, "get permissions")
        } else {
            streamsUseCases.setInternalEvent(StreamingInternalEvents.PERMISSIONS_NOT_GRANTED)
        }
    }

    /**
     * The counter is a delay in seconds, so counter 3 starts preparation three seconds later. The
     * preparation result is handled on the UI thread.
     */
    fun prepareStream(counter: Int) {
        // After the countdown the stream is prepared; a missing stream info or auth ends in the error state
        prepareStreamDisposable =
            Maybe.timer(counter.toLong(), TimeUnit.SECONDS)
                .flatMap { prepareStreamOnTimer(it) }
                .defaultIfEmpty(Pair(null, null))
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { onStreamAuthReady(it) }
    }

    override fun resumeStream(startStreamAction: () -> Unit) {
        streamsUseCases.resumeStreamingController(startStreamAction)
    }

    /**
     * Does nothing before setStreamViewLayouts has created cameraPreview. The camera is started
     * with true, the same parameter to which setFrontCamera passes its front-camera flag.
     */
    override fun setCameraInPreviewView() {
        val config = DeviceCamera(480, 640, 30, emptySet())
        cameraPreview?.setCamera(config)
        cameraPreview?.startCamera(true)
        cameraPreview?.updateTransform()
    }

    /**
     * On out-of-memory, the state becomes STREAM_ERROR_OOM and the stats use currentStreamId,
     * which is still 0 if the server never reported ACTIVE.
     */
    override fun setFrontCamera(isUseFrontCamera: Boolean) {
        try {
            streamsUseCases.setFrontCamera(isUseFrontCamera)
            cameraPreview?.startCamera(isUseFrontCamera)
        } catch (e: OutOfMemoryError) {
            onErrorInStreamLibrary("oom when switch camera")
            UnifyStatistics.clientStreamCloseReason(currentStreamId.toString(), "streaming", "error_out_of_memory_on_switch_camera")
            CrashCollector.logException(e)
        }
    }

    /**
     * Creates the layouts that onStreamAuthReady needs for the controller, along with the preview
     * used by the camera methods.
     */
    override fun setStreamViewLayouts(mainLayout: FrameLayout) {
        streamViewLayouts = StreamViewLayouts(mainLayout).also {
            cameraPreview = it.createCameraPreview()
        }
    }

    override fun showPermissions() {
        showNeedPermissionFlow.onNext(Unit)
    }

    /**
     * The type comes from streamPrivateFun. COUNTER_TO_START is the state that
     * onStopInStreamingFragment treats as a start it may still cancel.
     */
    override fun startStream() {
        val streamingType = if (isStreamPrivate()) StreamingTypes.PRIVATE else StreamingTypes.PUBLIC
        streamsUseCases.manageStreamingInit(streamingType, emptyList())
        streamsUseCases.setStreamState(StreamStates.COUNTER_TO_START, "click on start button")
    }

    override fun stopCamera() {
        cameraPreview?.camera?.stop()
    }

    /**
     * Any Throwable from stopping the controller is logged and swallowed, so callers continue.
     */
    override fun stopStream() {
        try {
            streamsUseCases.stopStreamingController(true)
        } catch (t: Throwable) {
            CrashCollector.logException(t)
        }
    }

    /**
     * Stops pings and the server session, then replaces the delegate callbacks with no-ops so
     * later controller callbacks do nothing. Next it asks observers of actions to reset the
     * controller, and finally it clears the streaming info.
     */
    fun stopStreaming(
        reason: String
    ) {
        stopStreamingServer()
        streamsUseCases.getStreamerDelegate().apply {
            onSessionDidEndFunc = { _, _ -> }
            onConnectionRestoreFunc = { }
            onConnectionLostFunc = { }
            onSessionStartToRenderFramesFunc = { }
        }
        actionsProcessor.onNext(VideoStreamingActions.RESET_CONTROLLER)
        streamsUseCases.resetStreamingInfo()
    }
}
