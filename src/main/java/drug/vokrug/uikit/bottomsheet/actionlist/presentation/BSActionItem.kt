/*
 * Base for one action row: holds its ModalAction and builds the row view for a given parent.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.view.View
import android.view.ViewGroup
import drug.vokrug.uikit.modalactions.model.ModalAction

abstract class BSActionItem<out T : ModalAction>(open val action: T) {

    abstract fun inflateView(root: ViewGroup): View
}
