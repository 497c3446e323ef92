/*
 * Declares one hook that gives a delegate a FragmentActivity to register against.
 */
package drug.vokrug.activity.material.main.delegates

import androidx.fragment.app.FragmentActivity

interface IActivityUpdateNotifierDelegate {
    fun registerUpdateNotifierDelegate(activity: FragmentActivity)
}
