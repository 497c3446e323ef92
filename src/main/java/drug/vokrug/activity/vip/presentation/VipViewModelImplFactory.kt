/*
 * Lets ViewModelProvider build VipViewModelImpl with its use cases and command navigator.
 */
package drug.vokrug.activity.vip.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.uikit.navigation.ICommandNavigator

class VipViewModelImplFactory(
        private val vipUseCases: IVipUseCases,
        private val commandNavigator: ICommandNavigator): ViewModelProvider.Factory {

    /**
     * Ignores modelClass; the unchecked cast is valid only when VipViewModelImpl is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VipViewModelImpl(vipUseCases, commandNavigator) as T

}
