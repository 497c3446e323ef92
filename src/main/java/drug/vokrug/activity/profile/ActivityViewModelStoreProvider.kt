/*
 * Gives the ViewModelStore of the fragment's host activity, so view models are scoped to that
 * activity rather than the fragment.
 */
package drug.vokrug.activity.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return fragment.requireActivity().viewModelStore
    }
}
