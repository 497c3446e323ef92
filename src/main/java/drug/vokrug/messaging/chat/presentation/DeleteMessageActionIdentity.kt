/*
 * Returns any delete-message choice dialog action unchanged, so it can serve as an identity
 * mapping wherever a Function1 over these actions is expected.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.messaging.chat.presentation.dialog.DeleteMessageConfirmDialog.DeleteMessageAction
import drug.vokrug.messaging.chat.presentation.dialog.DeleteMessageConfirmDialog.DismissAction
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction

object DeleteMessageActionIdentity :
    Function1<ChoiceDialogAction<DeleteMessageAction, DismissAction>,
            ChoiceDialogAction<DeleteMessageAction, DismissAction>> {
    /**
     * The result is always the same instance that was passed in, with no copying or inspection.
     */
    override fun invoke(action: ChoiceDialogAction<DeleteMessageAction, DismissAction>)
            : ChoiceDialogAction<DeleteMessageAction, DismissAction> = action
}
