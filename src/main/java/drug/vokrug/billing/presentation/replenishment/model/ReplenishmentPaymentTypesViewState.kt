/*
 * Holds the sheet's payment service choice: the selected service, the offered services, and
 * whether the user may change it.
 */
package drug.vokrug.billing.presentation.replenishment.model

data class ReplenishmentPaymentTypesViewState(
    val selectedPaymentService: ReplenishmentBottomSheetPaymentService,
    val availablePaymentServices: List<ReplenishmentBottomSheetPaymentService>,
    val isSelectionEnabled: Boolean
) {

    companion object {
        /**
         * A getter, so every access builds a fresh instance with YOOKASSA selected and selection
         * disabled.
         */
        val previewViewState: ReplenishmentPaymentTypesViewState
            get() = ReplenishmentPaymentTypesViewState(
                selectedPaymentService = ReplenishmentBottomSheetPaymentService.YOOKASSA,
                availablePaymentServices = emptyList(),
                isSelectionEnabled = false
            )
    }
}
