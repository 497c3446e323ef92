/*
 * Runs the broadcaster's side of a live video stream. It asks for camera and microphone
 * permission, shows a three-second countdown, then fetches stream credentials and hands a
 * connection config to the StreamingFragment, which does the broadcasting. The shared
 * streaming-info flow from the video-stream use cases drives the screen: NEED_INIT shows the start
 * controls, ACTIVE hides them and follows viewer counts, and the error states open dialogs. RTC
 * events from the fragment update the state view and, on fatal events, stop an active stream. Work
 * is kept in several disposables: composites inherited from the base activity,
 * startStreamingDisposable (cleared in onStop), and separate ones for pings and camera switching;
 * onDestroy stops the stream and resets the shared streaming info.
 */
package drug.vokrug.video

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatTextView
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.ICommonNavigator
import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.login.ILoginService
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.Utils
import drug.vokrug.video.bottomsheets.StreamBottomSheetsFactory
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.StreamingFragment
import drug.vokrug.video.presentation.chat.StreamChatFragment
import drug.vokrug.video.presentation.views.LikesAnimationDrawable
import drug.vokrug.video.presentation.views.StreamStatesView
import drug.vokrug.video.presentation.views.StreamStatesView.StreamStates
import drug.vokrug.videostreams.IVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingTypes

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Registers itself as the click listener for all of its buttons; onClick branches on the view id.
 */
class StreamingActivity : UpdateableActivity(), View.OnClickListener {

    // View lookups of activity_streaming
    private val close get() = findViewById<View>(R.id.close)
    /**
     * Each getter calls findViewById on every read, so none may be used before setContentView in
     * onCreate.
     */
    private val start_streaming get() = findViewById<TextView>(R.id.start_streaming)
    private val checkbox_private get() = findViewById<CheckBox>(R.id.checkbox_private)
    private val btn_switch_camera get() = findViewById<View>(R.id.btn_switch_camera)
    private val switch_camera get() = findViewById<View>(R.id.switch_camera)
    private val like get() = findViewById<TextView>(R.id.like)
    private val viewers get() = findViewById<TextView>(R.id.viewers)
    private val likes_animation get() = findViewById<ImageView>(R.id.likes_animation)
    private val streaming_state get() = findViewById<StreamStatesView>(R.id.streaming_state)
    private val countdown_timer get() = findViewById<TextView>(R.id.countdown_timer)
    private val area_start_stream_ui get() = findViewById<View>(R.id.area_start_stream_ui)
    private val chat_fragment get() = findViewById<View>(R.id.chat_fragment)
    private val paid get() = findViewById<View>(R.id.paid)
    private val rating get() = findViewById<View>(R.id.rating)
    /**
     * Parsed from the VIDEO_STREAM JSON config and may be null. Callers then fall back to a
     * private viewer limit of 5, and a start attempt fails.
     */
    private val config = Config.VIDEO_STREAM.objectFromJson(StreamingConfig::class.java)

    /**
     * These are filled by component.inject in onCreate. When no user UI component exists they stay
     * uninitialized, which onDestroy detects through notifications.
     */
    @Inject
    lateinit var loginService: ILoginService
    @Inject
    lateinit var commonNavigator: ICommonNavigator
    @Inject
    lateinit var selectNavigator: ISelectNavigator
    @Inject
    lateinit var navigator: ICommonNavigator
    @Inject
    lateinit var conversationUseCases: IConversationUseCases
    @Inject
    lateinit var systemSettingsNavigator: ISystemSettingsNavigator
    @Inject
    lateinit var streamUseCases: IVideoStreamUseCases
    @Inject
    lateinit var videoStreamUseCases: IVideoStreamUseCases
    @Inject
    lateinit var videoStreamNavigator: IVideoStreamNavigator
    @Inject
    lateinit var textUseCases: ITextUseCases
    @Inject
    lateinit var imageUseCases: IImageUseCases
    @Inject
    lateinit var notifications: NotificationsAppScopeUseCases
    @Inject
    lateinit var currentUser: CurrentUserInfo
    @Inject
    lateinit var userUseCases: IUserUseCases

    /**
     * Built in onCreate to cover both CAMERA and RECORD_AUDIO under VIDEO_BROADCAST_REQUEST.
     */
    private lateinit var permissionsManager: PermissionsManager
    private lateinit var likesAnimationDrawable: LikesAnimationDrawable
    /**
     * Holds the countdown and the start pipeline. Clearing it in onStop or on the ERROR state
     * cancels both and runs the pipeline's doOnDispose reset.
     */
    private val startStreamingDisposable = CompositeDisposable()
    /**
     * Starts out disposed so the first camera switch is accepted.
     */
    private var switchCameraDisposable: Disposable = Disposables.disposed()
    /**
     * Starts out disposed so startPings can begin a ping loop; stopStreaming and onDestroy dispose
     * it again.
     */
    private var pingsDisposable: Disposable = Disposables.disposed()
    /**
     * Zero means the stream never started, and trackStopTime then reports nothing.
     */
    private var startTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        // Without a user UI component, super.onCreate(null) is still called so the activity is
        // valid, then the app goes back to the launcher and the rest of setup is skipped.
        if (component == null) {
            super.onCreate(null)
            returnToLauncher()
            return
        } else {
            component.inject(this)
        }

        // Reached only after injection, so every injected field is usable from here on.
        super.onCreate(savedInstanceState)
        // Switched back off in onDestroy.
        notifications.enableOnlyAppNotification(true)
        setContentView(R.layout.activity_streaming)
        // The streaming fragment is added only on a fresh start; after recreation the fragment
        // manager restores it under the "streaming" tag, and RTC events are then subscribed on
        // the restored fragment.
        if (savedInstanceState == null) {
            val streamingFragment = StreamingFragment.create()
            // The "streaming" tag is how the streamingFragment property finds this fragment later.
            supportFragmentManager.beginTransaction().add(R.id.streaming_fragment, streamingFragment, "streaming").commitAllowingStateLoss()
            // The fragment instance exists as soon as it is created, so its RTC events can be
            // subscribed before the transaction runs.
            streamingFragment.getRtcEvents()
                    .observeOn(UIScheduler.uiThread())
                    .subscribeWithLogError { onRtcEvent(it) }
                    .storeToComposite(onCreateSubscriptions)
        } else {
            // After recreation the fragment comes from the fragment manager, and the lookup may
            // give null.
            streamingFragment?.getRtcEvents()
                    ?.observeOn(UIScheduler.uiThread())
                    ?.subscribeWithLogError { onRtcEvent(it) }
                    ?.storeToComposite(onCreateSubscriptions)
        }

        close.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.info_text).text = L10n.localize("streaming_rules")
        start_streaming.text = L10n.localize("streaming_start")
        start_streaming.setOnClickListener(this)
        checkbox_private.text = L10n.localize("stream_friends_only")

        btn_switch_camera.setOnClickListener(this)
        // Both counters draw their icon above the text.
        like.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.likes_shadow, 0, 0)
        viewers.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.viewers_shadow, 0, 0)
        viewers.setOnClickListener(this)
        likesAnimationDrawable = LikesAnimationDrawable(resources)
        likes_animation.setImageDrawable(likesAnimationDrawable)
        // The like counter starts at zero until stream data arrives.
        like.text = textUseCases.getCountText(0)

        switch_camera.setOnClickListener(this)
        // The state view shows the current user's photo and nick; spectator mode is off because
        // this user is broadcasting.
        streaming_state.setImageProviders(streamUseCases.getStreamPicasso(), imageUseCases)
        streaming_state.setOnClickListener(this)
        streaming_state.setUserInfo(currentUser.photoId, currentUser.nick)
        streaming_state.setSpectatorMode(false)
        // On Lollipop and later, the close button is moved below the status bar and the status bar
        // is tinted semi-transparent black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.increaseMarginTopOnStatusHeight(this, close)
            window.statusBarColor = ContextCompat.getColor(this, R.color.black_semitransparent)
        }

        permissionsManager = PermissionsManager
            .build(this, Manifest.permission.CAMERA)
            .addPermission(Manifest.permission.RECORD_AUDIO)
            .setRequestCode(VIDEO_BROADCAST_REQUEST)
        // A RELOGIN login state closes the screen.
        loginService.loginState
                .subscribeOn(Schedulers.io())
                .filter { ILoginService.LoginState.RELOGIN == it }
                .subscribeWithLogError {
                    finish()
                }
                .storeToComposite(onCreateSubscriptions)

        // Every emission of the streaming-info flow sets the screen for its state on the main
        // thread.
        videoStreamUseCases.getStreamingInfoFlow()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithLogError {
                when (it.state) {
                    StreamingInfo.StreamingState.NEED_INIT -> {
                        setupStartStreamActions()
                        // The connected state is shown only when permissions are already granted;
                        // otherwise onRequestPermissionsResult sets it later.
                        if (permissionsManager.accessGranted()) {
                            streaming_state.setState(StreamStates.CONNECTED_TO_STREAM)
                        }
                    }
                    StreamingInfo.StreamingState.ACTIVE -> {
                        hideStartStreamActions()
                        // Server updates for this stream are turned on here and turned off by
                        // stopListenStreamUpdates in onDestroy.
                        streamUseCases.listenStreamUpdates(it.streamId)
                        handleStreamUpdates(it.streamId)
                    }
                    StreamingInfo.StreamingState.ERROR -> {
                        // Clearing cancels a countdown or a start that is still pending, and its
                        // doOnDispose resets the streaming info and the fragment.
                        startStreamingDisposable.clear()
                        commonNavigator.showInfoUi(this, L10n.localize("ok"), L10n.localize("streaming_start_error"))
                    }
                    StreamingInfo.StreamingState.RESTRICT_ERROR -> {
                        // Unlike ERROR, this dialog offers only a button that finishes the screen.
                        ConfirmDialog.showTextWithFinishButton(this, L10n.localize("ok"), L10n.localize("streaming_start_fatal_error"))
                    }
                }
            }
            .storeToComposite(onCreateSubscriptions)
    }

    /**
     * Shows the viewer count from the stream-info flow. The private checkbox is read on each
     * emission, so a private stream with 3 viewers and no config shows the count text for 3, then
     * "/5".
     */
    private fun handleStreamUpdates(streamId: Long) {
        streamUseCases.getStreamInfoFlow(streamId)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { streamInfo ->
                viewers.text = when {
                    checkbox_private.isChecked -> "${textUseCases.getCountText(streamInfo.viewersCount)}/${config?.privateStreamViewersLimit ?: 5}"
                    else -> textUseCases.getCountText(streamInfo.viewersCount)
                }
            }
            .storeToComposite(onCreateSubscriptions)
    }

    /**
     * When a stream is already ACTIVE but no chat fragment is attached, as after recreation, the
     * chat, paid and rating fragments are attached again.
     */
    override fun onStart() {
        super.onStart()
        withStreamingInfo {
            if (it.state == StreamingInfo.StreamingState.ACTIVE
                    && supportFragmentManager.findFragmentById(R.id.chat_fragment) == null) {
                startChatAndPaidFragments(it.streamId)
            }
        }
        when {
            // With one camera or none, both switch buttons are disabled and made INVISIBLE, which
            // keeps their space in the layout.
            Camera.getNumberOfCameras() > 1 -> {}
            else -> {
                btn_switch_camera.isEnabled = false
                btn_switch_camera.visibility = View.INVISIBLE
                switch_camera.isEnabled = false
                switch_camera.visibility = View.INVISIBLE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen during the countdown cancels the start; streaming that has already
        // begun is not stopped here.
        startStreamingDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pings are stopped even when injection never happened.
        pingsDisposable.dispose()
        // Without injection the remaining calls would touch uninitialized fields, so they are
        // skipped.
        if (!::notifications.isInitialized) return
        streaming_state.clear()
        notifications.enableOnlyAppNotification(false)
        // Stops listening for updates, sends STOP, then resets the shared streaming info so a
        // later screen starts from NEED_INIT.
        streamUseCases.stopListenStreamUpdates()
        streamUseCases.manageStreaming(ManageStreamingActions.STOP)
        streamUseCases.resetStreamingInfo()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Goes through onBackPressed so an active stream is stopped before leaving.
            R.id.close -> onBackPressed()
            R.id.start_streaming -> prepareToStreaming()
            R.id.btn_switch_camera, R.id.switch_camera -> {
                // Camera switching needs the permissions; when checkAndRequest reports false,
                // nothing happens.
                if (!permissionsManager.checkAndRequest()) return
                streamingFragment?.run {
                    // A new switch is accepted only after the previous one has settled
                    if (switchCameraDisposable.isDisposed) {
                        // The switch runs at once when subscribed. The 500 ms delay keeps the
                        // disposable live, so taps inside that window are dropped.
                        switchCameraDisposable = Maybe.just(this)
                            .doOnSuccess { it.switchCamera() }
                            .observeOn(Schedulers.computation())
                            .delay(500, TimeUnit.MILLISECONDS)
                            .subscribeWithLogError { }
                    }
                }
            }
            // For a private stream a tap opens the invite dialog; for a public stream it opens the
            // viewers sheet.
            R.id.streaming_state -> {
                if (checkbox_private.isChecked) {
                    sharePrivateStream()
                } else {
                    showViewersBottomSheet()
                }
            }
        }
    }

    private fun showViewersBottomSheet() {
        withStreamingInfo {
            // Uses the stream id from the first current streaming info.
            videoStreamNavigator.viewersNeedShow(this, it.streamId)
        }
    }

    private fun sharePrivateStream() {
        // The limit falls back to 5 when the config is missing; each user picked in the dialog
        // gets an invitation to the current stream.
        val maxViewers = config?.privateStreamViewersLimit ?: 5L
        withStreamingInfo {
            StreamBottomSheetsFactory.showShareDialog(this, maxViewers) { userId ->
                videoStreamUseCases.sendStreamInvitation(it.streamId, userId)
            }
        }
    }

    private fun prepareToStreaming() {
        // Nothing starts until both permissions are granted.
        if (!permissionsManager.checkAndRequest()) return
        // The stream type follows the private checkbox; no users are passed.
        streamUseCases.manageStreamingInit(if (checkbox_private.isChecked) StreamingTypes.PRIVATE else StreamingTypes.PUBLIC, emptyList())
        // The UI switches to streaming mode at once, and the error branch below switches it back
        // if the start fails.
        runHideAnimation(area_start_stream_ui)
        runShowAnimation(like)
        runShowAnimation(viewers)
        runShowAnimation(likes_animation)
        runShowAnimation(btn_switch_camera)
        countdown_timer.visibility = View.VISIBLE
        Flowable.interval(0, 1, TimeUnit.SECONDS)
            .take(3)
            .subscribeOn(Schedulers.computation())
            .observeOn(UIScheduler.uiThread())
            .doOnNext {
                countdown_timer.run {
                    scaleX = .1f
                    scaleY = .1f
                    alpha = 1f
                    text = (3 - it).toString()
                    visibility = View.VISIBLE
                    // Each digit grows from 0.1 to full scale and fades to half alpha over one
                    // second, then is hidden.
                    animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(.5f)
                        .setDuration(1000)
                        .withEndAction { visibility = View.INVISIBLE }
                        .start()
                }
            }
            .doOnCancel {
                // Hides the timer when the countdown is disposed before it ends.
                countdown_timer.visibility = View.INVISIBLE
            }
            .subscribeWithLogError()
            .storeToComposite(startStreamingDisposable)

        // When the countdown ends, takes the first streaming info and requests stream auth,
        // pairing the two.
        Maybe.timer(3, TimeUnit.SECONDS)
            .flatMap {
                videoStreamUseCases.getStreamingInfoFlow().firstElement()
                    .flatMap { streamingInfo ->
                        videoStreamUseCases.prepareToStreaming()
                            .map { Pair<StreamingInfo?, StreamAuth?>(streamingInfo, it) }
                    }
            }
            .defaultIfEmpty(null to null)
            .observeOn(UIScheduler.uiThread())
            .doOnDispose {
                // Runs when the start is cancelled before it finishes, for example in onStop or on
                // ERROR.
                streamUseCases.resetStreamingInfo()
                streamingFragment?.reset()
            }
            .subscribeWithLogError { (streamingInfo, streamAuth) ->
                if (streamingInfo == null || streamAuth == null || config == null) {
                    navigator.showToast("streaming_start_error")
                    runShowAnimation(area_start_stream_ui)
                    runHideAnimation(like)
                    runHideAnimation(viewers)
                    runHideAnimation(likes_animation)
                    runHideAnimation(btn_switch_camera)
                } else {
                    // Joins the config's address and port with the auth uuid and token; the user
                    // id falls back to 0 and the nick to "Nick".
                    val connectionConfig = ConnectionConfig(
                        SocketAddress(config.address, config.port),
                        streamAuth.uuid,
                        streamAuth.token,
                        currentUser.userId ?: 0L,
                        0L,
                        currentUser.nick ?: "Nick",
                        config.allowDirectWatching,
                        config.controllerFlags
                    )
                    streamingFragment?.setConnectionConfig(connectionConfig)
                    streamingFragment?.startStream(checkbox_private.isChecked)
                    // The start time recorded here is used by trackStopTime to report how long the
                    // stream lasted.
                    trackStartTime()
                    startChatAndPaidFragments(streamingInfo.streamId)
                    startPings()
                    // A private stream opens the invite dialog right after starting.
                    if (checkbox_private.isChecked) sharePrivateStream()
                }
            }
            .storeToComposite(startStreamingDisposable)
    }

    // Reports every 5 seconds that the streaming continues
    internal fun startPings() {
        // Only one ping loop runs at a time.
        if (pingsDisposable.isDisposed) {
            pingsDisposable = Flowable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .subscribeWithLogError {
                    // The first CONTINUE is sent 5 seconds after start, then one every 5 seconds
                    // on the io scheduler.
                    streamUseCases.manageStreaming(ManageStreamingActions.CONTINUE)
                }
        }
    }

    private fun startChatAndPaidFragments(streamId: Long) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.chat_fragment, StreamChatFragment.create(streamId, userUseCases.getCurrentUserId()))
            .replace(R.id.paid, VideoStreamPaidFragment.create(streamId, true))
            .replace(R.id.rating, VideoStreamRatingFragment.create(streamId, true))
            .commit()
        // Runs the transaction now, so the fragments are attached before the fade-in and the
        // chat-fragment check in onStart can see them.
        supportFragmentManager.executePendingTransactions()
        runShowAnimation(chat_fragment)
        runShowAnimation(paid)
    }

    /**
     * Fades the view out and sets it INVISIBLE when the fade ends.
     */
    private fun runHideAnimation(view: View) {
        view.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                view.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Resets alpha to 0 and fades in. setListener(null) removes any hide listener on the view's
     * shared animator, which would otherwise hide the view again when this fade ends.
     */
    private fun runShowAnimation(view: View) {
        view.run {
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                    .alpha(1f)
                    .setListener(null)

        }
    }

    /**
     * Returns the screen to its pre-stream layout: only the start controls are visible.
     */
    private fun setupStartStreamActions() {
        area_start_stream_ui.clearAnimation()
        area_start_stream_ui.visibility = View.VISIBLE
        listOf(chat_fragment, paid, rating, countdown_timer, like, viewers, likes_animation, btn_switch_camera).forEach {
            it.clearAnimation()
            it.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the live-stream widgets. The switch-camera button and countdown timer are left as they
     * are.
     */
    private fun hideStartStreamActions() {
        area_start_stream_ui.clearAnimation()
        area_start_stream_ui.visibility = View.INVISIBLE
        listOf(chat_fragment, paid, rating, like, viewers, likes_animation).forEach {
            it.clearAnimation()
            it.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            VIDEO_BROADCAST_REQUEST -> {
                // Stops at the first denied permission and opens the settings sheet only if that
                // denial is permanent. Each granted permission before it prepares the camera
                // preview and shows the connected state.
                for (i in permissions.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (permissionsManager.isPermanentBlock(this, permissions[i])) {
                            showPermissionsBottomSheet()
                        }
                        return
                    } else {
                        streamingFragment?.prepareCameraPreview()
                        streaming_state.setState(StreamStates.CONNECTED_TO_STREAM)
                    }
                }
            }
        }
    }

    /**
     * Waits for the first streaming info, stops the stream if it is ACTIVE, and only then goes
     * back.
     */
    override fun onBackPressed() {
        withStreamingInfo {
            if (it.state == StreamingInfo.StreamingState.ACTIVE) {
                stopStreaming()
            }
            super.onBackPressed()
        }
    }

    /**
     * Stops pings, tells the server STOP, and reports the stream's duration in "streaming" mode.
     */
    internal fun stopStreaming() {
        pingsDisposable.dispose()
        streamUseCases.manageStreaming(ManageStreamingActions.STOP)
        trackStopTime("streaming")
        Log.d(TAG, "STOP streaming")
    }

    /**
     * Camera-ready and join events show the connected state; a lost connection shows reconnecting;
     * the remaining events end the stream.
     */
    private fun onRtcEvent(rtcEvent: RtcEventTypes) {
        Log.e("DD", "[STREAMING] RTC EVENT: $rtcEvent")
        when (rtcEvent) {
            RtcEventTypes.CAMERA_READY,
            RtcEventTypes.JOIN_CHANNEL -> streaming_state.setState(StreamStates.CONNECTED_TO_STREAM)
            RtcEventTypes.CONNECTION_LOST -> streaming_state.setState(StreamStates.RECONNECTING_TO_STREAM)
            RtcEventTypes.STREAM_FINISHED,
            RtcEventTypes.STREAM_ERROR_VIOLATION_REASON,
            RtcEventTypes.ERROR,
            RtcEventTypes.STREAMER_HAS_GO_OFFLINE -> {
                Log.e("DD", "get error rtc $rtcEvent")
                withStreamingInfo {
                    // Only an ACTIVE stream is stopped, so a repeated fatal event after the stop
                    // only logs.
                    if (it.state == StreamingInfo.StreamingState.ACTIVE) {
                        stopStreaming()
                        // Picks a localized message key from the event; STREAMER_HAS_GO_OFFLINE
                        // uses the generic start error.
                        val message = when (rtcEvent) {
                            RtcEventTypes.STREAM_FINISHED -> "streaming_error_cannot_continue_streaming"
                            RtcEventTypes.STREAM_ERROR_VIOLATION_REASON -> "streaming_error_violation_reason"
                            RtcEventTypes.ERROR -> "streaming_error_no_cameras"
                            else -> "streaming_start_error"
                        }
                        commonNavigator.showInfoUi(
                            this,
                            L10n.localize("ok"),
                            L10n.localize("error"),
                            L10n.localize(message)
                        )
                        // Resets the fragment after the dialog is shown.
                        streamingFragment?.reset()
                    }
                }
            }
        }
    }

    /**
     * The sheet's action opens this app's system settings so blocked permissions can be granted
     * there.
     */
    private fun showPermissionsBottomSheet() =
        StreamBottomSheetsFactory.showPermissionsBottomSheet(this) {
            systemSettingsNavigator.showApplicationSettings(this)
        }

    private fun trackStartTime() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Reports the elapsed milliseconds; a start at 1000 and a stop at 61000 report 60000. It skips
     * the report when no start was recorded or the clock went backwards.
     */
    private fun trackStopTime(@UnifyStatistics.ClientStreamingMode mode: String) {
        val nowTime = System.currentTimeMillis()
        val diff = nowTime - startTime
        if (startTime > 0 && diff >= 0) {
            UnifyStatistics.clientStreaming(diff.toInt(), mode)
        }
    }

    /**
     * Runs block once with the current streaming info on the UI thread, kept in the inherited
     * onStart composite.
     */
    internal fun withStreamingInfo(block: (StreamingInfo) -> Unit) {
        streamUseCases.getStreamingInfoFlow()
            .firstElement()
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(block)
            .storeToComposite(onStartSubscriptions)
    }

    internal fun withStreamInfo(streamId: Long, block: (StreamInfo) -> Unit) {
        // A stream id of 0 is ignored.
        if (streamId == 0L) return
        streamUseCases.getStreamInfoMaybe(streamId)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(block)
            .storeToComposite(onStartSubscriptions)
    }

    /**
     * Looked up by tag on each read; null before the fragment is added.
     */
    internal val streamingFragment: StreamingFragment? get() =
        supportFragmentManager.findFragmentByTag("streaming") as StreamingFragment?

    companion object {
        // Opens this screen from any context.
        fun start(context: Context) {
            context.startActivity(Intent(context, StreamingActivity::class.java))
        }

        private const val SEND_INVITATION_INTERVAL = 200L
        // Links the permission request built in onCreate to its handling in
        // onRequestPermissionsResult.
        const val VIDEO_BROADCAST_REQUEST = 332

        const val TAG = "STREAM_TEST"
    }
}
