/*
 * Runs experiment actions on behalf of a fragment. It dispatches by action type to show a
 * configured dialog, open the wallet or guests page, or open a profile. Most of these paths send a
 * statistic tagged with the experiment's attributes. Dialog buttons run their actions back through
 * this same executor, so one action can lead to further actions.
 */
package drug.vokrug.experiments

import androidx.fragment.app.Fragment
import drug.vokrug.L10n
import drug.vokrug.activity.material.main.MaterialGuestActivity
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.utils.payments.BillingUtils

open class ContextActionExecutor(val fragment: Fragment, private val experiment: Experiment) : ActionExecutor {

    /**
     * The dialog is looked up by id. The !! calls throw if the repository or the dialog is
     * missing, and buttons[0] throws if the dialog has no buttons.
     */
    private fun resolveDialogAction(action: OpenDialogAction) {
        val experimentRepository = Components.getExperimentsRepository()!!
        val dialog = experimentRepository.dialogs[action.dialogId]!!
        val alertDialog = ConfirmDialog()
                .setCaption(dialog.caption)
                .setText(dialog.text)
        run {
            val positiveButton: DialogButton = dialog.buttons[0]
            alertDialog
                    .setPositiveAction { positiveButton.action.execute(this@ContextActionExecutor) }
                    .setPositiveText(L10n.localize(positiveButton.title))
        }
        // Only the first two buttons are used; with a single button the negative one is hidden.
        if (dialog.buttons.size >= 2) {
            val negativeButton: DialogButton = dialog.buttons[1]
            alertDialog
                    .setNegativeAction { negativeButton.action.execute(this@ContextActionExecutor) }
                    .setNegativeText(L10n.localize(negativeButton.title))
        } else {
            alertDialog.setNegativeVisible(false)
        }
        alertDialog.show(fragment.activity, false, action.dialogId)
        // The statistic is sent when the dialog is shown, not when a button is pressed.
        sendActionStat(action.actionStatValue)
    }

    private fun resolveOpenPageAction(action: OpenPageAction) {
        val pageId = action.pageId
        // A page id other than "wallet" or "guests" opens nothing, but the statistic is still
        // sent.
        when (pageId) {
            "wallet" -> {
                BillingUtils.showWallet(fragment.activity, "experiment", DvCurrency.COIN_PURCHASED)
            }
            "guests" -> {
                fragment.activity?.let { activity ->
                    MaterialGuestActivity.startForResult(activity)
                }
            }
        }
        sendActionStat(action.actionStatValue)
    }

    private fun resolveProfileAction(action: OpenProfileAction) {
        Components.getProfileActivityNavigator()?.let { navigator ->
            val activity = fragment.activity
            // The statistic is sent only if both the navigator and the activity exist.
            if (activity != null) {
                navigator.startProfile(activity, action.userId, "experiment")
                sendActionStat(action.actionStatValue)
            }
        }
    }

    private fun sendActionStat(actionStat: String?) {
        Statistics.sendSpecificStat(experiment.statName,
                experiment.statExpAttr,
                experiment.statExpValue,
                experiment.statActionAttr,
                actionStat ?: "")
    }

    override fun execute(action: Action) {
        // Action types not matched here are ignored.
        when (action) {
            is StatsAction -> {
                sendActionStat(action.actionStatValue)
            }
            is OpenDialogAction -> {
                resolveDialogAction(action)
            }
            is OpenProfileAction -> {
                resolveProfileAction(action)
            }
            is OpenPageAction -> {
                resolveOpenPageAction(action)
            }
        }
    }
}
