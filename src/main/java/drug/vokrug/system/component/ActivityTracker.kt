package drug.vokrug.system.component

import android.app.Activity
import android.app.Application
import android.os.Bundle
import drug.vokrug.IActivityTrackerUseCases
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.lang.ref.WeakReference

/**
 * Follows the app's activities through the application's lifecycle callbacks: the activity now in
 * front, and whether any activity of the app is visible (started and not yet stopped).
 */
class ActivityTracker(app: Application) : IActivityTrackerUseCases, Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so the tracker never keeps a finished activity from being collected.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    private var startedCount = 0
    private val visibleProcessor = BehaviorProcessor.createDefault(false)

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The last resumed activity, or null once it is destroyed or before any resumed.
     */
    fun getCurrentActivity(): Activity? = currentActivityRef?.get()

    override val isUIVisibleFlow: Flowable<Boolean>
        get() = visibleProcessor.distinctUntilChanged()

    override fun isUIVisible(): Boolean = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Set on creation too, so an activity is current even before its first resume.
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Counts starts minus stops across all activities; visible while any is started.
        startedCount++
        visibleProcessor.onNext(true)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Kept from going below zero, even for a stop whose start came before registration.
        if (startedCount > 0) startedCount--
        visibleProcessor.onNext(startedCount > 0)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the current one is cleared; another activity resumed since stays current.
        if (currentActivityRef?.get() === activity) {
            currentActivityRef = null
        }
    }
}
