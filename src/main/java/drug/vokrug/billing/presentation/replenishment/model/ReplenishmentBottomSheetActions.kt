/*
 * Sealed hierarchy of actions; its one action carries a cost and tier code.
 */
package drug.vokrug.billing.presentation.replenishment.model

sealed class ReplenishmentBottomSheetActions {

    data class ShowConfirmEmailBottomSheet(val cost: Double, val tierCode: String) : ReplenishmentBottomSheetActions()
}
