/*
 * Logs timing figures when the observed lifecycle reaches create and resume. Registration adds
 * this object as an observer, and onDestroy removes it again. Each logged value is
 * DVApplication.onCreateCallTime minus the current SystemClock.elapsedRealtime().
 */
package drug.vokrug.activity.material.main.delegates

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import drug.vokrug.app.DVApplication

class MainActivityStartupTimeDelegate : IActivityStartupTimeDelegate, DefaultLifecycleObserver {

    private val logTag: String = "STARTUP_TIME"

    /**
     * Must be called before the lifecycle reaches CREATED, or the create and resume events are not
     * delivered to this observer.
     */
    override fun registerStartupTimeDelegate(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The subtraction puts the stored time first, so for a stored 1000 and a current 1500 the
        // logged value is -500.
        val now = DVApplication.onCreateCallTime - SystemClock.elapsedRealtime()
        Log.i(logTag, "MainActivity onCreate : $now")
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val now = DVApplication.onCreateCallTime - SystemClock.elapsedRealtime()
        Log.i(logTag, "MainActivity resumed : $now")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Detaching on destroy means the destroyed lifecycle no longer holds this observer, and
        // the same instance can then be registered on another lifecycle.
        owner.lifecycle.removeObserver(this)
    }
}
