/*
 * Hosts the streaming screen: it injects a view-model factory, gets the supervisor view model,
 * places the main fragment on first creation, and forwards back presses, leave hints and
 * picture-in-picture changes to that view model. The view model decides when to enter
 * picture-in-picture by emitting on enterInPipFlow. The activity observes that on the UI scheduler
 * and enters picture-in-picture using the window's current aspect ratio. onStart reports whether
 * the picture-in-picture app-op is allowed. If injection fails, the activity returns to the
 * launcher and viewModel is never assigned, which is why onStart and onUserLeaveHint check
 * isInitialized first.
 */
package drug.vokrug.video.presentation

import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.video.presentation.streaming.IVideoStreamingNavigationViewModel
import drug.vokrug.video.presentation.streaming.VideoStreamingMainFragment
import drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl

import javax.inject.Inject

class VideoStreamingActivity : UpdateableActivity() {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>
    private lateinit var viewModel: IVideoStreamingNavigationViewModel

    /**
     * Picture-in-picture needs API 26 (O), so older devices get false. From API 29 (Q) the check
     * uses unsafeCheckOpNoThrow, and before that checkOpNoThrow. Only MODE_ALLOWED counts as
     * available, so ignored or default modes also give false.
     */
    private fun checkPipAvailable(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, applicationInfo.uid, packageName) == AppOpsManager.MODE_ALLOWED
            } else {
                appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, applicationInfo.uid, packageName) == AppOpsManager.MODE_ALLOWED
            }
        } else {
            false
        }
    }

    /**
     * Looked up from the system on every access, not cached.
     */
    private val appOpsManager: AppOpsManager
        get() = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * The outer expression is null when there is no user UI component, so the trailing also block,
     * which sets up the view model, fragment and subscription, runs only after injection
     * succeeded.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        (Components.getUserUiComponent()?.inject(this)?.also {
            super.onCreate(savedInstanceState)
        }
            ?: run {
                try {
                    // super.onCreate must still be called before leaving. Passing null drops any
                    // saved state, so no fragments are restored into an activity that is closing.
                    super.onCreate(null)
                    returnToLauncher()
                } catch (th: Throwable) {
                    CrashCollector.logException(th)
                }
                null
            })?.also {
                viewModel = ViewModelProvider(
                    this,
                    viewModelFactory
                ).get(VideoStreamingSupervisorViewModelImpl::class.java)
                // After recreation the fragment manager restores the fragment itself, so replacing
                // it again would lose the restored instance.
                if (savedInstanceState == null) {
                    VideoStreamingMainFragment().let {
                        supportFragmentManager
                            .beginTransaction()
                            .setPrimaryNavigationFragment(it)
                            .replace(android.R.id.content, it)
                            .commit()
                    }
                }

                // Switched to UIScheduler before touching the window and calling
                // enterPictureInPictureMode.
                onCreateSubscriptions.add(
                    viewModel
                        .enterInPipFlow
                        .subscribeOnIO()
                        .observeOn(UIScheduler)
                        .subscribeDefault { enterPip(this, it) }
                )
            }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Lifecycle state CREATED means the activity is stopped, not merely paused. A mode change
        // in that state ends the whole task instead of leaving a stopped activity behind.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            finishAndRemoveTask()
        }
        viewModel.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * Checked on every start, because the app-op can change while the activity is in the
     * background.
     */
    public override fun onStart() {
        super.onStart()
        if (::viewModel.isInitialized) {
            viewModel.setPipIsAvailable(checkPipAvailable())
        }
    }

    /**
     * The view model is notified before super, and only if onCreate got far enough to assign it.
     */
    override fun onUserLeaveHint() {
        if (::viewModel.isInitialized) {
            viewModel.onHomeButtonPresses()
        }
        super.onUserLeaveHint()
    }

    companion object {

        private const val BUNDLE_STAT_SOURCE = "bundle_stat_source"

        /**
         * The screen-open statistic is logged with the given source before the activity is
         * launched. The same source is attached as an extra.
         */
        @JvmStatic
        fun start(context: Context, @UnifyStatistics.ClientScreenStreamingSource source: String) {
            val intent = Intent(context, VideoStreamingActivity::class.java).apply {
                putExtra(BUNDLE_STAT_SOURCE, source)
            }
            UnifyStatistics.clientScreenStreaming(source)
            context.startActivity(intent)
        }

        /**
         * Does nothing below API 26. The ratio is the decor view's pixel size, for example a
         * 1080×1920 window gives Rational(1080, 1920), so the picture-in-picture window keeps the
         * screen's shape.
         */
        private fun enterPip(activity: VideoStreamingActivity, unit: Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val aspectRatio: Rational = Rational(activity.window.decorView.width, activity.window.decorView.height)
                PictureInPictureParams.Builder().run {
                    setAspectRatio(aspectRatio)
                    build()
                }.also { activity.enterPictureInPictureMode(it) }
            }
        }
    }
}
