/*
 * Payment services the sheet can select, with UNDEFINED as a separate value.
 */
package drug.vokrug.billing.presentation.replenishment.model

enum class ReplenishmentBottomSheetPaymentService {
    GOOGLE, HUAWEI, YOOKASSA, UNDEFINED
}
