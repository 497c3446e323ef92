package drug.vokrug.billing.presentation.replenishment

/**
 * Carries no data; every use refers to the same single instance.
 */
object `ReplenishmentBottomSheetViewModel$PurchaseState$ReplenishmentMobileServices` : PurchaseState()
