/*
 * Hold-to-record voice messages for a chat keyboard overlay: pressing the round button starts a
 * MediaRecorder, and releasing it either sends the file, rejects it as too short, or drops it.
 * onViewCreated turns the button's touches into a stream. A press inside the button's circle
 * starts a recorder and subscribes an inner stream that re-emits the latest "finger inside" flag
 * every 50 ms until the finger lifts or the configured maximum time runs out. Its ticks drive the
 * four view states, and its completion stops the recorder and reports through Callback. The
 * recorder, isMediaRecorderStarted, viewState and waveFinished are shared by the touch handlers,
 * the state setters and onDestroy.
 */
package drug.vokrug.uikit.widget.keyboard.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.lannetia.getViewLifecycleOwnerOrNull
import com.lannetia.isViewBindingAvailable
import com.lannetia.viewBinding
import drug.vokrug.utils.cache.CacheUtils
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getAttrColor
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.profile.ScrollListenActivity
import drug.vokrug.stats.Statistics
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.KeyboardOverlayChatAudioBinding
import drug.vokrug.uikit.widget.keyboard.IKeyboardActionHandler
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBaseFragment
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.observers.DisposableObserver
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * The panel, config, callback and action handler are set only through create; a plain no-arg
 * construction leaves callback and actionHandler null and configParams at its defaults.
 */
class KeyboardOverlayChatAudioFragment :
    KeyboardOverlayBaseFragment(R.layout.keyboard_overlay_chat_audio) {

    /**
     * max is the longest recording in milliseconds and also the progress animation length, min is
     * the shortest recording that can be sent, and bitrate, sampleRate and channels configure each
     * new recorder.
     */
    private var configParams: AudioMessageConfigParams = AudioMessageConfigParams()
    private var callback: Callback? = null
    private var actionHandler: IKeyboardActionHandler? = null
    /**
     * Null means no state has been applied, so the next state setter always applies its full look;
     * the press handler resets it to null for that reason.
     */
    private var viewState: AudioViewState? = null
    private var recorder: MediaRecorder? = null
    /**
     * True only between a successful start() and stopRecorder, so stop() is never called on a
     * recorder that did not start.
     */
    private var isMediaRecorderStarted = false
    private var permissionManager: PermissionsManager? = null
    private var scale: Animation? = null
    /**
     * Starts false; stopWave sets it to true, which ends the wave loop at its next end action and
     * lets startWave(false) begin a new loop.
     */
    private var waveFinished = false

    @Inject
    lateinit var textUseCases: ITextUseCases
    @Inject
    lateinit var commonNavigator: ICommonNavigator
    @Inject
    lateinit var configUseCases: IConfigUseCases

    private val binding by viewBinding(KeyboardOverlayChatAudioBinding::bind)

    interface Callback {
        // The completion handler catches any exception from this call, logs it and shows the error
        // toast.
        @Throws(FileNotFoundException::class)
        fun sendAudioMessage(uri: Uri, recordTime: Long)
        // Called with true repeatedly while recording, throttled by TYPING_COMMAND_FREQUENCY, and
        // with false once when the gesture ends.
        fun setRecordingState(recording: Boolean)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the activity, so it is built here rather than at construction; the request code
        // lets onRequestPermissionsResult pick out its own result.
        permissionManager = PermissionsManager.build(
            this.requireActivity(),
            Manifest.permission.RECORD_AUDIO
        )
            .setRequestCode(PERMISSION_REQUEST_CODE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scales X from 0 to 1 with the pivot at the left edge and Y fixed, over max milliseconds;
        // with a linear interpolator the bar fills at a constant rate, e.g. with max 60000 it is
        // half full after 30 s.
        scale = ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f).also { animation ->
            animation.duration = configParams.max.toLong()
        }
        scale?.interpolator = LinearInterpolator()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Stops and releases a recorder that is still running when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRecorder()
        recorder = null
        permissionManager = null
    }

    /** Stops and releases a started recorder; false when stop() throws, as it does after almost no sound. */
    private fun stopRecorder(): Boolean {
        // Nothing started counts as success, so onComplete reports no error for it.
        if (!isMediaRecorderStarted) return true
        return try {
            recorder?.stop()
            true
        } catch (throwable: Throwable) {
            CrashCollector.logException(throwable)
            false
        } finally {
            // Release runs even when stop() throws; the next press builds a new recorder through
            // createRecorder.
            recorder?.release()
            isMediaRecorderStarted = false
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                   grantResults: IntArray, activity: FragmentActivity) {
        // An empty grantResults is ignored and leaves the view as it was.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            for (i in grantResults.indices) {
                // The first denied entry shows the permission stub, may show the permanent-block
                // notice for that permission, and skips the rest.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    commonNavigator.checkPermanentBlockNotification(activity,
                            "permission_caption_audio",
                            "permission_access_denied_permanently_audio",
                            permissions[i])
                    setPermissionViewState(false)
                    return
                }
            }
            setPermissionViewState(true)
            // Once every permission is granted, the message panel is asked to perform the keyboard
            // action for the stored handler.
            this.actionHandler?.let { actionHandler ->
                messagePanel?.performKeyboardAction(actionHandler)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null manager counts as not granted here and shows the stub, while the press handler
        // lets recording go ahead when the manager is null.
        val isAccessGranted = permissionManager?.accessGranted() ?: false
        binding.layoutContent.visibility = if (isAccessGranted) View.VISIBLE else View.GONE
        binding.layoutPermissionStub.visibility = if (isAccessGranted) View.GONE else View.VISIBLE

        // The result of this request comes back through onRequestPermissionsResult.
        binding.root.findViewById<Button>(R.id.btn_request_permissions).setOnClickListener {
            permissionManager?.checkAndRequest()
        }

        // viewState is still null here, so this always applies the idle look and sets
        // waveFinished, which lets the first press start the wave.
        setInitState()

        // The touch subject delivers only events that come after a subscription, so the inner
        // stream subscribed during the down event sees the moves and the up that follow it, but
        // not that down.
        val touchEvents = binding.action.touch()

        // Only a down event inside the button's circle starts a recording; a press outside it is
        // ignored.
        touchEvents.filter(ActionFilter(MotionEvent.ACTION_DOWN))
            .filter(BoundsFilterPredicate(binding.action, true))
            .subscribe(object : DisposableObserver<MotionEvent>() {
                // start is the uptime when recording began; lastTimeInfoSent lives as long as this
                // observer, so the throttle carries over from one press to the next.
                private var start: Long = 0
                private var lastTimeInfoSent: Long = 0

                override fun onComplete() {
                    dispose()
                }

                override fun onNext(motionEvent: MotionEvent) {
                    val permissionManager = this@KeyboardOverlayChatAudioFragment.permissionManager
                    if (permissionManager != null && !permissionManager.accessGranted()) {
                        return
                    }
                    // A new recorder and a new file for each press.
                    createRecorder()
                    val file = createFileForAudio()
                    try {
                        recorder?.setOutputFile(file.path)
                        recorder?.prepare()
                        recorder?.start()
                        isMediaRecorderStarted = true
                    } catch (e: Exception) {
                        CrashCollector.logException(e)
                        showErrorToast()
                        return
                    }
                    start = SystemClock.uptimeMillis()
                    sendRecordingInfo()
                    // The hit test reads the button's current scale, so the circle grows as the
                    // button animates to 1.5.
                    ViewCompat.animate(binding.action).scaleX(ACTIVE_ACTION_SCALE).scaleY(ACTIVE_ACTION_SCALE)
                        .setDuration(200)
                    // Begins only if the wave was stopped, which setInitState or setShortState did
                    // beforehand.
                    this@KeyboardOverlayChatAudioFragment.startWave(false)
                    binding.progress.startAnimation(scale)
                    viewState = null
                    Statistics.userAction("audio.keyboard.startRecord")
                    // Each touch position becomes a ticking stream of "inside the button" flags;
                    // NO_MOTION marks the end of the gesture
                    val sharedObservable = touchEvents
                        .takeUntil(ActionFilter(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL))
                        .take(configParams.max.toLong(), TimeUnit.MILLISECONDS)
                        .map(BoundsFilter(binding.action, true))
                        .concatWith(Observable.just(NO_MOTION))
                        .map { inCircle ->
                            if (inCircle == NO_MOTION) {
                                // After NO_MOTION the inner stream is empty and completes at once,
                                // so the switched stream completes and onComplete runs. With max
                                // 60000, holding for 60 s ends the upstream through take, just as
                                // a release would.
                                Observable.empty<Boolean>()
                            } else {
                                // Each new touch switches to a fresh interval that repeats its
                                // flag immediately and then every 50 ms, so the timer keeps moving
                                // while the finger is still.
                                Observable.interval(0L, 50L, TimeUnit.MILLISECONDS)
                                    .map { inCircle == IN_CIRCLE_TRUE }
                            }
                        }

                    // takeUntil with a predicate still passes the up or cancel event on, so the
                    // position where the finger lifts sets the last inside flag. The interval
                    // ticks off the main thread, hence observeOn.
                    Observable.switchOnNext(sharedObservable)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter {
                            // Ticks are dropped once the view is gone; completion is not filtered,
                            // so onComplete still runs.
                            isViewBindingAvailable(lifecycle, getViewLifecycleOwnerOrNull())
                        }
                        .subscribe(object : DisposableObserver<Boolean>() {
                            // The last flag seen decides between send and cancel at completion.
                            var inside = true

                            // Whole seconds by integer division, e.g. 7400 ms gives 7, are
                            // reported against the buckets 1, 5, 8, 15 and 30.
                            private fun trackDurationTime(recordTime: Long) {
                                Statistics.trackWithNumber(
                                    "user.action",
                                    "audio.keyboard.duration",
                                    intArrayOf(1, 5, 8, 15, 30),
                                    (recordTime / 1000).toInt()
                                )
                            }

                            // The recorder is stopped before the length check, and recordTime is
                            // read afterwards. With min 1000, a 600 ms hold released inside shows
                            // the short state with 600 ms on the timer and sends nothing, even if
                            // stop failed.
                            override fun onComplete() {
                                val callback = this@KeyboardOverlayChatAudioFragment.callback
                                callback?.setRecordingState(false)
                                val error = !stopRecorder()
                                if (recordTime < configParams.min) {
                                    Statistics.userAction("audio.keyboard.shortRecord")
                                    if (inside) {
                                        setShortState(recordTime)
                                    } else {
                                        setInitState()
                                    }
                                    return
                                }
                                // The idle look is restored before sending, so it stays in place
                                // even if sending throws.
                                setInitState()
                                if (error) {
                                    showErrorToast()
                                    return
                                }
                                try {
                                    // Released outside the circle means the recording is cancelled
                                    // and not sent.
                                    if (inside) {
                                        callback?.let {
                                            it.sendAudioMessage(
                                                Uri.fromFile(file),
                                                recordTime
                                            )
                                        }
                                        Statistics.userAction("audio.keyboard.sendRecord")
                                        trackDurationTime(recordTime)
                                    } else {
                                        Statistics.userAction("audio.keyboard.cancelRecord")
                                    }
                                } catch (e: Exception) {
                                    CrashCollector.logException(e)
                                    showErrorToast()
                                }
                            }

                            override fun onError(e: Throwable) {
                                CrashCollector.logException(e)
                            }

                            // Each tick updates the timer; the state setters return early after
                            // their first application, so later ticks change only the timer text.
                            override fun onNext(isInside: Boolean) {
                                inside = isInside
                                if (isInside) {
                                    setRecordingState(recordTime)
                                } else {
                                    setCancelRecordingState(recordTime)
                                }
                                sendRecordingInfo()
                            }
                        })
                }

                override fun onError(e: Throwable) {
                    CrashCollector.logException(e)
                }

                // Read live from uptime, so each read also counts the time up to that call.
                val recordTime: Long
                    get() = SystemClock.uptimeMillis() - start

                // lastTimeInfoSent starts at 0 and uptime counts from boot, so the first call
                // usually sends; after that, e.g. with a 5000 ms frequency, the 50 ms ticks send
                // about once every 5 s.
                fun sendRecordingInfo() {
                    val time = SystemClock.uptimeMillis()
                    if (time - lastTimeInfoSent > Config.TYPING_COMMAND_FREQUENCY.getLong()) {
                        callback?.setRecordingState(true)
                        lastTimeInfoSent = time
                    }
                }
            })
    }

    private fun createRecorder() {
        // The setters follow MediaRecorder's required order: the source before the output format,
        // and the format before the encoder and its settings.
        recorder = MediaRecorder()
            .apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioEncodingBitRate(configParams.bitrate)
                setAudioSamplingRate(configParams.sampleRate)
                setAudioChannels(configParams.channels)
            }
    }

    private fun createFileForAudio(): File {
        // Files go in an audio subdirectory of the cache and are named by uptime, one per press.
        val recordsPath =
            CacheUtils.createCacheDir(requireContext(), AUDIO_DIR)
        return File(recordsPath, "record" + SystemClock.uptimeMillis() + ".mp4")
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun View.touch(): Observable<MotionEvent> {
        val subject = PublishSubject.create<MotionEvent>()
        val activity = requireActivity()
        val initialOrientation = activity.requestedOrientation
        setOnTouchListener { v, event ->
            subject.onNext(event)
            if (activity is ScrollListenActivity) {
                // While the button is held the screen orientation is locked and the pager may not scroll
                val enable = event.action !in arrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE)
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                activity.setPagerScrollEnabled(enable)
                if (event.action == MotionEvent.ACTION_UP) {
                    activity.setRequestedOrientation(initialOrientation)
                }
            }
            true
        }
        return subject
    }

    /**
     * forced comes from the end action and keeps the loop going; each cycle resets the wave to
     * alpha 0.5 and scale 1.2, then grows it to 3x while fading out over 1 s.
     */
    internal fun startWave(forced: Boolean) {
        if (!forced && !waveFinished) {
            return
        }
        waveFinished = false
        with(binding.wave) {
            alpha = 0.5f
            scaleX = 1.2f
            scaleY = 1.2f
            ViewCompat.animate(this)
                .scaleX(3f)
                .scaleY(3f)
                .alpha(0f)
                .withEndAction {
                    // The loop stops once the fragment's view is gone or stopWave has run.
                    if (view != null && !waveFinished) {
                        startWave(true)
                    }
                }
                .setDuration(1000)
                .setStartDelay(0)
        }
    }

    private fun stopWave() {
        waveFinished = true
    }

    internal fun setInitState() {
        // The state is recorded and the wave stopped before the binding check, so a call without a
        // view still marks the state as INIT.
        if (viewState == AudioViewState.INIT) return
        viewState = AudioViewState.INIT
        stopWave()
        if (!isViewBindingAvailable(lifecycle, getViewLifecycleOwnerOrNull())) return
        val toAnimate = binding.action
        with(binding) {
            val scale = BASE_ACTION_SCALE
            // Level 0 on the root, the button background and its icon is the normal look;
            // setCancelRecordingState switches all three to 1.
            root.background.level = 0
            action.background.level = 0
            action.drawable.level = 0
            ViewCompat.animate(toAnimate).scaleX(scale).scaleY(scale).setDuration(200)
            ViewCompat.animate(cancel).scaleX(0f).scaleY(0f).setDuration(100)
            text.text = L10n.localize("audio_push_to_talk")
            text.setTextColor(requireContext().getAttrColor(R.attr.themeLabelsTertiary))
            // The timer is reset to zero duration.
            timer.text = textUseCases.getDurationText(0)
            timer.setTextColor(requireContext().getAttrColor(R.attr.themeLabelsPrimary))
            progress.visibility = View.GONE
            progress.clearAnimation()
        }
    }

    internal fun setRecordingState(recordTime: Long) {
        // The timer text updates on every tick, even when the state is unchanged.
        updateTimerText(recordTime)
        if (viewState == AudioViewState.RECORDING) return
        viewState = AudioViewState.RECORDING
        // Starts the wave again only if it had been stopped.
        startWave(false)
        with(binding) {
            root.background.level = 0
            action.background.level = 0
            action.drawable.level = 0
            ViewCompat.animate(cancel).scaleX(1f).scaleY(1f).setDuration(100)
            text.text = L10n.localize("audio_release_to_send")
            text.setTextColor(requireContext().getAttrColor(R.attr.themeLabelsTertiary))
            timer.setTextColor(requireContext().getAttrColor(R.attr.themeTintsRed))
            progress.visibility = View.VISIBLE
        }
    }

    /**
     * Shown while the finger is held outside the circle: the level 1 look, the cancel view shrunk,
     * the progress bar hidden; the wave keeps running.
     */
    internal fun setCancelRecordingState(recordTime: Long) {
        updateTimerText(recordTime)
        if (viewState == AudioViewState.RECORDING_TO_CANCEL) return
        viewState = AudioViewState.RECORDING_TO_CANCEL
        with(binding) {
            root.background.level = 1
            action.background.level = 1
            action.drawable.level = 1
            ViewCompat.animate(cancel).scaleX(0f).scaleY(0f).setDuration(100)
            text.text = L10n.localize("audio_release_to_cancel")
            text.setTextColor(requireContext().getAttrColor(R.attr.themeStaticPrimaryLight))
            timer.setTextColor(requireContext().getAttrColor(R.attr.themeStaticPrimaryLight))
            progress.visibility = View.GONE
        }
    }

    /**
     * Shown after a release inside the circle that was shorter than min: the button shrinks back
     * to its idle scale and the wave and progress stop.
     */
    internal fun setShortState(recordTime: Long) {
        updateTimerText(recordTime)
        if (viewState == AudioViewState.SHORT) return
        viewState = AudioViewState.SHORT
        stopWave()
        val toAnimate = binding.action
        with(binding) {
            root.background.level = 0
            action.background.level = 0
            action.drawable.level = 0
            ViewCompat.animate(toAnimate).scaleX(BASE_ACTION_SCALE).scaleY(BASE_ACTION_SCALE)
                .setDuration(200)
            ViewCompat.animate(cancel).scaleX(0f).scaleY(0f).setDuration(100)
            text.text = L10n.localize("audio_too_short")
            text.setTextColor(requireContext().getAttrColor(R.attr.themeTintsRed))
            timer.setTextColor(requireContext().getAttrColor(R.attr.themeTintsRed))
            progress.visibility = View.GONE
            progress.clearAnimation()
        }
    }

    private fun updateTimerText(recordTime: Long) {
        binding.timer.text = textUseCases.getDurationText(recordTime)
    }

    internal fun showErrorToast() {
        commonNavigator.showToast("audio_record_error")
    }

    /**
     * Switches between the content and the permission stub, as the initial check in onViewCreated
     * does.
     */
    private fun setPermissionViewState(accessGranted: Boolean) {
        binding.layoutContent.visibility = if (accessGranted) View.VISIBLE else View.GONE
        binding.layoutPermissionStub.visibility = if (accessGranted) View.GONE else View.VISIBLE
        Statistics.userAction("audio.privacy.allowed")
    }

    companion object {
        /**
         * A marker outside the 0 and 1 that BoundsFilter returns, so the end of the gesture cannot
         * be mistaken for a touch position.
         */
        private const val NO_MOTION = 2
        private const val IN_CIRCLE_FALSE = 0
        private const val IN_CIRCLE_TRUE = 1
        private const val AUDIO_DIR = "audio"
        private const val PERMISSION_REQUEST_CODE = 23
        /**
         * Idle button scale; ACTIVE_ACTION_SCALE is used while the button is held.
         */
        private const val BASE_ACTION_SCALE = 1.2f
        private const val ACTIVE_ACTION_SCALE = 1.5f

        fun create(
            mp: MessagePanel,
            callback: Callback?,
            params: AudioMessageConfigParams, handler: IKeyboardActionHandler
        ): KeyboardOverlayChatAudioFragment {
            val fragment = KeyboardOverlayChatAudioFragment()
            fragment.messagePanel = mp
            fragment.configParams = params
            fragment.callback = callback
            fragment.actionHandler = handler
            return fragment
        }
    }
}

/**
 * Passes the touch events whose action is one of [actions].
 */
private class ActionFilter(vararg actions: Int) : io.reactivex.functions.Predicate<MotionEvent> {
    /**
     * Kept as a list so that test can use the in check.
     */
    private val actions = actions.toList()

    override fun test(motionEvent: MotionEvent): Boolean = motionEvent.action in actions
}

/**
 * Tells whether a touch falls inside ([inside] true) or outside the circle inscribed in the view's
 * bounds, as the view stands on screen with its current scale.
 */
private class BoundsFilterPredicate(
    private val view: View,
    private val inside: Boolean
) : io.reactivex.functions.Predicate<MotionEvent> {
    private val outRect = android.graphics.Rect()
    private val location = IntArray(2)

    /**
     * Example: a 100 by 100 drawing rect at screen (200, 300) with scale 1.5 gives an extra 25,
     * added twice, so the rect becomes 200..350 by 300..450, with its center at (275, 375) and a
     * radius of 75. The rect grows right and down from its screen position.
     */
    override fun test(motionEvent: MotionEvent): Boolean {
        view.getDrawingRect(outRect)
        val scaleX = view.scaleX
        val scaleY = view.scaleY
        view.getLocationOnScreen(location)
        outRect.offset(location[0], location[1])
        val right = (outRect.width() * (scaleX - 1) / 2).toInt()
        outRect.right += 2 * right
        val bottom = (outRect.height() * (scaleY - 1) / 2).toInt()
        outRect.bottom += 2 * bottom
        // hit test against the circle inscribed in the scaled view bounds; the radius comes from
        // the width only
        val x = motionEvent.rawX.toInt()
        val y = motionEvent.rawY.toInt()
        val dx = (x - outRect.centerX()).toDouble()
        val dy = (y - outRect.centerY()).toDouble()
        val radius = (outRect.width() / 2).toDouble()
        val isIn = dx * dx + dy * dy <= radius * radius
        return inside == isIn
    }
}

/**
 * Maps a touch to IN_CIRCLE_TRUE (1) when [BoundsFilterPredicate] passes it, else IN_CIRCLE_FALSE (0).
 */
private class BoundsFilter(view: View, inside: Boolean) : io.reactivex.functions.Function<MotionEvent, Int> {
    private val boundsFilterPredicate = BoundsFilterPredicate(view, inside)

    /**
     * Returns the same 1 and 0 values as IN_CIRCLE_TRUE and IN_CIRCLE_FALSE, which the tick stream
     * compares against.
     */
    override fun apply(motionEvent: MotionEvent): Int = if (boundsFilterPredicate.test(motionEvent)) 1 else 0
}
