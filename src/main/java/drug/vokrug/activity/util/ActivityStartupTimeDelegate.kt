/*
 * Watches an activity's lifecycle for startup timing. registerStartupTimeDelegate adds this object
 * as an observer and stores the activity class name. onCreate and onResume sample
 * SystemClock.elapsedRealtime next to DVApplication.onCreateCallTime. onDestroy then unregisters
 * it from the owner's lifecycle.
 */
package drug.vokrug.activity.util

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import drug.vokrug.app.DVApplication

class ActivityStartupTimeDelegate : IActivityStartupTimeDelegate, DefaultLifecycleObserver {

    private val logTag = "STARTUP_TIME"

    private var activityClassName = ""

    override fun onCreate(owner: LifecycleOwner) {
        // Timing values are read but not reported anywhere
        val nowCallTime = SystemClock.elapsedRealtime()
        val onAppCreateCall = DVApplication.onCreateCallTime
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val nowCallTime = SystemClock.elapsedRealtime()
        val onAppCreateCall = DVApplication.onCreateCallTime
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unregistering here means the destroyed lifecycle no longer holds this observer, so each
        // registration lasts for one lifecycle only.
        owner.lifecycle.removeObserver(this)
    }

    override fun registerStartupTimeDelegate(lifecycle: Lifecycle, activityClassName: String) {
        // A lifecycle replays events up to its current state to a newly added observer, so
        // registering after creation still triggers onCreate.
        lifecycle.addObserver(this)
        this.activityClassName = activityClassName
    }
}
