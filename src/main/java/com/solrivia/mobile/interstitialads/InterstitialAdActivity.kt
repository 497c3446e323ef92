/*
 * Shows a list of ad views full screen in their own activity, one view at a time. start passes the
 * views and props through companion fields, and the next onCreate takes them once and clears them.
 * onCreate then installs the scene-switch and dismiss callbacks that switchScene and dismiss
 * forward to, until onDestroy clears them. Scene 0 fades in, and finish fades the current view out
 * before really finishing. Orientation requests from ad views lock the activity, and the
 * orientation held before the first lock is restored later.
 */
package com.solrivia.mobile.interstitialads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.core.view.WindowCompat
import com.solrivia.mobile.ForegroundActivityTracker
import com.solrivia.mobile.ads.AdView
import com.solrivia.mobile.ads.mraid.OrientationProperties
import java.lang.ref.WeakReference

internal class InterstitialAdActivity : Activity() {

    /**
     * Only preventCloseOnBackPress == false lets back close the screen; true or null keep it open.
     * A null backgroundColor gives black behind each scene.
     */
    data class Props(
        val preventCloseOnBackPress: Boolean? = true,
        val backgroundColor: Int? = null,
        val events: AdDialog.ShowEvents? = null,
    )

    /**
     * Requested orientation from before the first lock; null means there is nothing to restore. It
     * is saved only once, so repeated locks keep the first value.
     */
    private var originalRequestedOrientation: Int? = null
    private var rootContent: View? = null
    /**
     * Set when the fade-out starts, so the next finish call (from the animation end or a repeat
     * call) finishes at once instead of animating again.
     */
    private var isFinishingWithFade = false
    private lateinit var showProps: Props

    companion object {
        /**
         * Handed from start to the next onCreate, which takes it and sets it to null; a missing
         * value gives default Props.
         */
        var props: Props? = null
        /**
         * Also held strongly in pendingScenes until onCreate, so the views survive until then;
         * onCreate reads and clears both once.
         */
        var scenes: WeakReference<List<View>> = WeakReference(null)
        private var pendingScenes: List<View>? = null
        /**
         * Set by onCreate and cleared in onDestroy; switchScene and dismiss do nothing while they
         * are null.
         */
        private var onSwitchScene: ((Int) -> Unit)? = null
        private var onDismiss: (() -> Unit)? = null
        fun start(context: Context, content: List<View>, props: Props) {
            scenes = WeakReference(content)
            pendingScenes = content
            InterstitialAdActivity.props = props

            // Prefers the foreground activity; the application context is not an activity, so the
            // intent then needs FLAG_ACTIVITY_NEW_TASK.
            val context = ForegroundActivityTracker.current() ?: context.applicationContext

            Intent(context, InterstitialAdActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(this)
            }
            // Below API 34, and only when launched from an activity, the opening window animation
            // is turned off.
            if (context is Activity && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.overridePendingTransition(0, 0)
            }
        }

        fun switchScene(n: Int) {
            onSwitchScene?.invoke(n)
        }

        fun dismiss() {
            onDismiss?.invoke()
        }
    }

    private fun applyNoWindowTransition() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overridePendingTransition(0, 0)
    }

    /**
     * True only for the four fixed orientations; sensor-based or unspecified values count as
     * unlocked.
     */
    private fun isActivityOrientationLocked(): Boolean {
        val orientation = requestedOrientation
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    }

    private fun lockOrientation(orientation: Int) {
        if (originalRequestedOrientation == null)
            originalRequestedOrientation = requestedOrientation
        requestedOrientation = orientation
    }

    /**
     * Keeps an existing fixed lock; otherwise it picks the sensor variant of the current
     * orientation. For example, a device held in landscape gets SENSOR_LANDSCAPE, which can flip
     * 180 degrees but not turn to portrait.
     */
    private fun resolveOrientationForLock(): Int {
        if (isActivityOrientationLocked())
            return requestedOrientation
        return when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    private fun unApplyOrientation() {
        originalRequestedOrientation?.let {
            requestedOrientation = it
            originalRequestedOrientation = null
        }
    }

    /**
     * A null allowOrientationChange counts as true. NONE with change allowed restores the original
     * orientation, and NONE without it locks the current one. PORTRAIT and LANDSCAPE force a fixed
     * lock.
     */
    private fun applyOrientation(props: OrientationProperties) {
        val allowChange = props.allowOrientationChange ?: true
        when (props.forceOrientation) {
            OrientationProperties.Orientation.NONE ->
                if (allowChange) unApplyOrientation()
                else lockOrientation(resolveOrientationForLock())

            OrientationProperties.Orientation.PORTRAIT -> lockOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            OrientationProperties.Orientation.LANDSCAPE -> lockOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
    }

    internal fun onOrientationPropertiesChange(props: OrientationProperties) =
        applyOrientation(props)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Props are taken once and cleared, so each start must set them again.
        showProps = props ?: Props()
        props = null
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            window.isNavigationBarContrastEnforced = false
            window.isStatusBarContrastEnforced = false
        }

        // The weak reference may already be cleared; pendingScenes still holds the same list
        // strongly, so either source gives it.
        val content = scenes.get() ?: pendingScenes
        scenes = WeakReference(null)
        pendingScenes = null
        // With no views it reports onError and finishes; finish sees rootContent null and closes
        // without fading.
        if (content.isNullOrEmpty()) {
            showProps.events?.onError?.invoke("nothing to show")
            finish()
            return
        }

        onDismiss = { finish() }
        onSwitchScene = { n ->
            if (n >= 0 && n < content.size) {
                val view = content[n]
                val adView: AdView? = view as? InterstitialView
                if (adView != null) {
                    // onDisplayed reaches the caller only for scene 0, so switching scenes does
                    // not repeat it.
                    adView.onDisplayed = {
                        if (n == 0) showProps.events?.onDisplayed?.invoke()
                    }
                    adView.onCloseClick = { finish() }
                    adView.onOrientationPropertiesChange = this::onOrientationPropertiesChange
                }
                (view.parent as? ViewGroup)?.removeView(view)
                view.setBackgroundColor(showProps.backgroundColor ?: Color.BLACK)
                setContentView(
                    view,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                rootContent = view
                // Fade in only the first scene
                if (n == 0) {
                    view.alpha = 0f
                    view.animate().alpha(1f).setDuration(300).start()
                }
            }
        }

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Shows scene 0 right away; this also sets rootContent, which finish needs for the
        // fade-out.
        onSwitchScene?.invoke(0)

        // Swallow the system back gesture unless closing on back is allowed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (showProps.preventCloseOnBackPress != false)
        ) {
            // On API 33 and above, an empty registered callback takes the back gesture and does
            // nothing, which keeps the ad on screen; onBackPressed applies the same rule
            // otherwise.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                OnBackInvokedCallback { }
            )
        }
    }

    override fun onBackPressed() {
        if (showProps.preventCloseOnBackPress == false) super.onBackPressed()
    }

    /**
     * Restores the orientation, reports onDialogClose and clears the companion callbacks, so
     * switchScene and dismiss stop reaching this instance.
     */
    override fun onDestroy() {
        unApplyOrientation()
        super.onDestroy()
        showProps.events?.onDialogClose?.invoke()
        onSwitchScene = null
        onDismiss = null
    }

    /**
     * The first call fades the current view out over 300 ms and finishes when the animation ends;
     * a call with no view, or during the fade, finishes at once.
     */
    override fun finish() {
        val content = rootContent
        if (isFinishingWithFade || content == null) {
            super.finish()
            applyNoWindowTransition()
            return
        }
        isFinishingWithFade = true
        content
            .animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super@InterstitialAdActivity.finish()
                    applyNoWindowTransition()
                }
            })
            .start()
    }
}
