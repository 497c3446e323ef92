/*
 * Exposes the choices made in ChoiceDialogFragment dialogs as typed RxJava Flowables, read from
 * the same activity-scoped ModalActionsViewModel that the dialogs write to. Both functions build
 * the same chain and differ only in how they reach the activity. So a fragment's flow also carries
 * actions from dialogs opened by other fragments of that activity. Callers name the primary and
 * secondary payload types, and reified checks drop actions whose payloads have other types.
 */
package drug.vokrug.uikit.choicedialog

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import io.reactivex.Flowable

@StabilityInferred(parameters = 1)
object ChoiceDialogFragmentUtils {

    @JvmStatic
    inline fun <reified PRIMARY_ACTION_DATA : PrimaryActionData,
            reified SECONDARY_ACTION_DATA : SecondaryActionData>
            getFragmentActionsFlow(fragment: Fragment,
    ): Flowable<ChoiceDialogAction<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA>> =
        fragment.requireActivity()
            .let { ViewModelProvider(it).get(ModalActionsViewModel::class.java) }
            .getActionFlowable(ChoiceDialogAction::class.java)
            // keep only actions whose payload has the requested types
            .filter {
                // With types A and B, for example, a PrimaryAction holding a C is dropped. Dismiss
                // has no payload and passes for every type pair, so each subscriber receives every
                // dismissal. The cast in map is unchecked and relies on this filter.
                when (it) {
                    is ChoiceDialogAction.PrimaryAction<*> -> it.data is PRIMARY_ACTION_DATA
                    is ChoiceDialogAction.SecondaryAction<*> -> it.data is SECONDARY_ACTION_DATA
                    else -> it is ChoiceDialogAction.Dismiss
                }
            }
            .map { action -> action as ChoiceDialogAction<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA> }

    @JvmStatic
    inline fun <reified PRIMARY_ACTION_DATA : PrimaryActionData,
            reified SECONDARY_ACTION_DATA : SecondaryActionData>
            getActivityActionsFlow(activity: FragmentActivity,
    ): Flowable<ChoiceDialogAction<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA>> =
        activity.let { ViewModelProvider(it).get(ModalActionsViewModel::class.java) }
            .getActionFlowable(ChoiceDialogAction::class.java)
            // keep only actions whose payload has the requested types
            .filter {
                when (it) {
                    is ChoiceDialogAction.PrimaryAction<*> -> it.data is PRIMARY_ACTION_DATA
                    is ChoiceDialogAction.SecondaryAction<*> -> it.data is SECONDARY_ACTION_DATA
                    else -> it is ChoiceDialogAction.Dismiss
                }
            }
            .map { action -> action as ChoiceDialogAction<PRIMARY_ACTION_DATA, SECONDARY_ACTION_DATA> }

}
