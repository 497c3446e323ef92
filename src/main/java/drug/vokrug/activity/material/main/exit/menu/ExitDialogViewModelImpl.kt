/*
 * Turns a dialog choice into a statistics event name and reports it through
 * UnifyStatistics.clientLogoutMenu; choices with no name are not reported.
 */
package drug.vokrug.activity.material.main.exit.menu

import androidx.lifecycle.ViewModel

import drug.vokrug.stats.UnifyStatistics

class ExitDialogViewModelImpl : ViewModel(), IExitDialogViewModel {

    @UnifyStatistics.ClientLogoutMenuEvent
    private fun DialogChoice.getStateEventName(): String? = when (this) {
        DialogChoice.CHANGE_ACCOUNT -> "change_account"
        DialogChoice.LOG_OUT -> "log_out"
        DialogChoice.CLOSE_APP -> "close_app"
        DialogChoice.CANCEL -> "cancel"
        else -> null
    }

    override fun logDialogChoice(choice: DialogChoice) {
        choice.getStateEventName()?.let { eventName -> UnifyStatistics.clientLogoutMenu(eventName) }
    }
}
