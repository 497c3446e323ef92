/*
 * Decides whether a choice dialog action belongs to the delete-message confirmation by checking
 * the action's kind and the runtime class of its data.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.messaging.chat.presentation.dialog.DeleteMessageConfirmDialog.DeleteMessageAction
import drug.vokrug.messaging.chat.presentation.dialog.DeleteMessageConfirmDialog.DismissAction
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction.Dismiss
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction.PrimaryAction
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction.SecondaryAction

// Lets through only actions whose data has the delete dialog's expected types, plus plain dismissal.
object DeleteMessageActionPredicate :
    Function1<ChoiceDialogAction<DeleteMessageAction, DismissAction>, Boolean> {
    /**
     * Because && binds tighter than ||, this reads as three alternatives, so a PrimaryAction
     * holding DismissAction data yields false. Class.isInstance returns false for null, so a
     * primary or secondary action with null data is rejected.
     */
    override fun invoke(it: ChoiceDialogAction<DeleteMessageAction, DismissAction>) =
        it is PrimaryAction && DeleteMessageAction::class.java.isInstance(it.data) ||
            it is SecondaryAction && DismissAction::class.java.isInstance(it.data) ||
            it is Dismiss
}
