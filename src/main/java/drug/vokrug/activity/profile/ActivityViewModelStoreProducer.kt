/*
 * Returns the fragment's host activity ViewModelStore; requireActivity throws if the fragment is
 * not attached.
 */
package drug.vokrug.activity.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
