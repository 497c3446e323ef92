/*
 * Drives the app update prompt through ICommonNavigator. showHardUpdateDialog opens a confirm UI
 * under a fixed tag, getUpdateDialogResult reads a result back under that same tag, and
 * startUpdate opens the app's market page.
 */
package drug.vokrug.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.annotations.NetworkScope
import io.reactivex.Maybe

@NetworkScope
class UpdateNotifierNavigator(
        private val commonNavigator: ICommonNavigator
) {
    companion object {
        /**
         * Both showing and result lookup use this value, so they must match exactly to reach the
         * same dialog.
         */
        private const val TAG_UPDATE_DIALOG = "drug.vokrug.navigation.TAG_UPDATE_DIALOG"
    }

    fun getUpdateDialogResult(fragmentManager: FragmentManager): Maybe<Boolean> {
        return commonNavigator.getConfirmUiResult(fragmentManager, TAG_UPDATE_DIALOG)
    }

    fun showHardUpdateDialog(fragmentManager: FragmentManager): Maybe<Boolean> {
        // Only the button text and body text are localized; the two empty strings and false are
        // passed unchanged.
        return commonNavigator.showConfirmUi(fragmentManager, TAG_UPDATE_DIALOG,
                L10n.localize("updater_emergency_ok_button"), "", "", L10n.localize("updater_emergency_text"),
                ICommonNavigator.ConfirmUiStyle.HORIZONTAL_ACTIONS, false)
    }

    fun startUpdate(activity: FragmentActivity) {
        commonNavigator.showAppInMarket(activity)
    }
}
