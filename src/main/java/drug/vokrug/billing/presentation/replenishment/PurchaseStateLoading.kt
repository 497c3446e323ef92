package drug.vokrug.billing.presentation.replenishment

/**
 * Holds no data: one shared instance, so checks compare by identity.
 */
object `ReplenishmentBottomSheetViewModel$PurchaseState$Loading` : PurchaseState()
