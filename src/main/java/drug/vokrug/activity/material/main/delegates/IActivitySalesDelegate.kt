/*
 * Declares one hook that gives a delegate a Lifecycle, a FragmentManager and a string passed as
 * statSource.
 */
package drug.vokrug.activity.material.main.delegates

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

interface IActivitySalesDelegate {
    fun registerActivitySalesDelegate(lifecycle: Lifecycle, fragmentManager: FragmentManager, statSource: String)
}
