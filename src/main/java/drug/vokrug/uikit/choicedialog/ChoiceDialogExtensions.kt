/*
 * Exposes the results of choice dialogs, as emitted by the activity-scoped ModalActionsViewModel,
 * narrowed to the caller's primary and secondary data types, so a fragment and its activity read
 * one shared stream.
 */
package drug.vokrug.uikit.choicedialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

inline fun <reified PRIMARY_ACTION_DATA: PrimaryActionData, reified SECONDARY_ACTION_DATA: SecondaryActionData>
        /**
         * Uses the host activity's ViewModel, so requireActivity throws if the fragment is not
         * attached.
         */
        Fragment.getChoiceDialogFlow() =
        requireActivity().getChoiceDialogFlow<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA>()

/**
 * The cast checks only the ChoiceDialogAction class, not its type arguments; the filter below does
 * the real data check with the reified types.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified PRIMARY_ACTION_DATA: PrimaryActionData, reified SECONDARY_ACTION_DATA: SecondaryActionData>
        FragmentActivity.getChoiceDialogFlow() =
        ViewModelProvider(this).get(ModalActionsViewModel::class.java)
            .getActionFlowable(ChoiceDialogAction::class.java)
            .map { action -> action as ChoiceDialogAction<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA> }
            // Only actions whose data matches the requested types, plus dismissals, pass through
            .filter {
                // A PrimaryAction whose data is some other PrimaryActionData subtype is dropped
                // here instead of reaching the subscriber.
                when (it) {
                    is ChoiceDialogAction.PrimaryAction<*> -> it.data is PRIMARY_ACTION_DATA
                    is ChoiceDialogAction.SecondaryAction<*> -> it.data is SECONDARY_ACTION_DATA
                    else -> it is ChoiceDialogAction.Dismiss
                }
            }
