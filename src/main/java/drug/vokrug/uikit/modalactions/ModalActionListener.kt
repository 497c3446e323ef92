/*
 * Callback through which a chosen modal action is reported for delivery.
 */
package drug.vokrug.uikit.modalactions

import drug.vokrug.uikit.modalactions.model.ModalAction

interface ModalActionListener {
    fun onActionSelected(action: ModalAction)
}
