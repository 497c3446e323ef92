/*
 * Declares one hook that gives a delegate a Lifecycle to register against.
 */
package drug.vokrug.activity.material.main.delegates

import androidx.lifecycle.Lifecycle

interface IActivityStartupTimeDelegate {
    fun registerStartupTimeDelegate(lifecycle: Lifecycle)
}
