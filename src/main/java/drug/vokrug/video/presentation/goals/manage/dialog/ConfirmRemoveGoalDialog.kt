/*
 * Builds and shows a confirmation dialog before a stream goal is removed. The companion's show
 * picks one of two localized descriptions, adds the shared title and button texts, and passes
 * everything with the fragment manager to a fresh instance. The nested singletons Remove and
 * Cancel are this dialog's primary and secondary action values for its base class.
 */
package drug.vokrug.video.presentation.goals.manage.dialog

import androidx.fragment.app.FragmentManager
import drug.vokrug.L10n
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.ChoiceDialogDescriptionData
import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData
import drug.vokrug.uikit.choicedialog.SimpleChoiceDialogFragment

class ConfirmRemoveGoalDialog : SimpleChoiceDialogFragment<ConfirmRemoveGoalDialog.Remove, ConfirmRemoveGoalDialog.Cancel>() {

    override val primaryActionData: Remove = Remove

    override val secondaryActionData: Cancel = Cancel

    companion object {
        fun show(fragmentManager: FragmentManager, goalCompleted: Boolean) {
            // goalCompleted only chooses the description key; the title and both button labels are
            // the same for completed and uncompleted goals.
            val dialogData = ChoiceDialogDescriptionData(
                L10n.localize(
                    if (goalCompleted) "confirm_dialog_remove_stream_goal_completed_description"
                    else "confirm_dialog_remove_stream_goal_description"
                )
            )
            val dialogArgs = ChoiceDialogArgs(
                L10n.localize("confirm_dialog_remove_stream_goal_title"),
                L10n.localize("cancel"),
                L10n.localize("confirm_dialog_remove_stream_goal_remove")
            )
            ConfirmRemoveGoalDialog().show(
                fragmentManager,
                dialogArgs,
                dialogData
            )
        }
    }

    /**
     * Remove is the primary action, which the label built from
     * confirm_dialog_remove_stream_goal_remove names.
     */
    object Remove : PrimaryActionData()
    object Cancel : SecondaryActionData()
}
