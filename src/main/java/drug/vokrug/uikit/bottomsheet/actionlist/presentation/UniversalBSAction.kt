/*
 * Identifies a chosen row by an integer id, compared by value.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import drug.vokrug.uikit.modalactions.model.ModalAction

data class UniversalBSAction(
    val id: Int
) : ModalAction
