/*
 * Contract for receiving modal actions filtered to one type, as an ongoing stream or only the
 * first.
 */
package drug.vokrug.uikit.modalactions

import drug.vokrug.uikit.modalactions.model.ModalAction
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IModalActionsViewModel {
    fun <ACTION: ModalAction> getActionFlowable(clazz: Class<ACTION>): Flowable<ACTION>
    fun <ACTION: ModalAction> getActionMaybe(clazz: Class<ACTION>): Maybe<ACTION>
}
