package com.solrivia.mobile

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the currently resumed Activity.
 *
 * Weak-referenced so this never keeps an Activity from being
 * garbage-collected.
 */
internal object ForegroundActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so a read from any thread sees the latest value that a lifecycle callback wrote.
     */
    @Volatile
    private var resumedActivity: WeakReference<Activity>? = null

    /** Last resumed Activity, or null when none is alive. */
    @JvmStatic
    fun current(): Activity? = resumedActivity?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }

    /**
     * A later resume always replaces the earlier one, whatever Activity held it.
     */
    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // This only clears when the pausing Activity is the tracked one, or is dying. A late pause
        // from an older Activity then cannot wipe out a newer resumed one.
        if (resumedActivity?.get() === activity || activity.isDestroyed || activity.isFinishing) resumedActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { /* no-op */ }
    override fun onActivityStarted(activity: Activity) { /* no-op */ }
    override fun onActivityStopped(activity: Activity) { /* no-op */ }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { /* no-op */ }
    override fun onActivityDestroyed(activity: Activity) { /* no-op */ }
}
