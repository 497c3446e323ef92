/*
 * Relays selected modal actions to observers through one PublishProcessor. onActionSelected pushes
 * each action in, and getActionFlowable hands out a view of the stream filtered to the requested
 * class. Nothing is replayed, so observers see only actions selected after they subscribe.
 */
package drug.vokrug.uikit.modalactions

import androidx.lifecycle.ViewModel
import drug.vokrug.uikit.modalactions.model.ModalAction
import io.reactivex.processors.PublishProcessor

class ModalActionsViewModel : ViewModel(), IModalActionsViewModel, ModalActionListener {

    private val actionProcessor = PublishProcessor.create<ModalAction>()

    override fun <ACTION: ModalAction> getActionFlowable(clazz: Class<ACTION>) =
        actionProcessor
            .filter { clazz.isInstance(it) }
            .map { it as ACTION }

    override fun <ACTION: ModalAction> getActionMaybe(clazz: Class<ACTION>) = getActionFlowable(clazz).firstElement()

    override fun onActionSelected(action: ModalAction) = actionProcessor.onNext(action)
}
