/*
 * Builds and shows a confirmation dialog about adding a new goal. The companion's show fetches the
 * localized description, title and both button texts, wraps them in the choice-dialog data types,
 * and passes them with the fragment manager to a fresh instance. The nested singleton objects
 * Continue and Cancel are the values this dialog gives its base class as its primary and secondary
 * actions.
 */
package drug.vokrug.video.presentation.goals.manage.dialog

import androidx.fragment.app.FragmentManager
import drug.vokrug.L10n
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.ChoiceDialogDescriptionData
import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData
import drug.vokrug.uikit.choicedialog.SimpleChoiceDialogFragment

class AddNewGoalDialog : SimpleChoiceDialogFragment<AddNewGoalDialog.Continue, AddNewGoalDialog.Cancel>() {

    override val primaryActionData: Continue = Continue

    override val secondaryActionData: Cancel = Cancel

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val dialogData = ChoiceDialogDescriptionData(
                L10n.localize("new_goal_dialog_description")
            )
            val dialogArgs = ChoiceDialogArgs(
                L10n.localize("new_goal_dialog_title"),
                L10n.localize("cancel"),
                L10n.localize("action_continue")
            )
            AddNewGoalDialog().show(
                fragmentManager,
                dialogArgs,
                dialogData
            )
        }
    }

    /**
     * Stateless singletons, so each action is one shared instance and one distinct type.
     */
    object Continue : PrimaryActionData()
    object Cancel : SecondaryActionData()
}
