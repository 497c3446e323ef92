/*
 * Supplies the hosting activity's default view-model factory, so calling it before the fragment is
 * attached throws from requireActivity.
 */
package drug.vokrug.activity.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
