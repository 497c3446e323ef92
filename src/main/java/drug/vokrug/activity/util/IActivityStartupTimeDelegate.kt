/*
 * Contract for attaching startup-time tracking to a lifecycle, labelled with an activity class
 * name.
 */
package drug.vokrug.activity.util

import androidx.lifecycle.Lifecycle

interface IActivityStartupTimeDelegate {
    fun registerStartupTimeDelegate(lifecycle: Lifecycle, activityClassName: String)
}
