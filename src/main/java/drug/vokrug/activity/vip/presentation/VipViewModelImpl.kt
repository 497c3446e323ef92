/*
 * View model that exposes VIP status and turns back presses into navigation commands for the
 * hosting activity.
 */
package drug.vokrug.activity.vip.presentation

import androidx.lifecycle.ViewModel
import io.reactivex.Flowable
import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand

class VipViewModelImpl(private val vipUseCases: IVipUseCases,
                       private val commandNavigator: ICommandNavigator): ViewModel(), IVipViewModel {

    override val vipStatusFlow: Flowable<Boolean> get() = vipUseCases.isVipFlow()

    override fun onBackPressed() {
        // VIP users get ApproveBack, which the activity answers with finish(); everyone else gets
        // PerformBack.
        val command: NavigationCommand = if (vipUseCases.isVip()) NavigationCommand.ApproveBack else NavigationCommand.PerformBack
        commandNavigator.navigate(command)
    }
}
